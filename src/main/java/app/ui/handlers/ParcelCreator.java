/*
 * Restores parcelable UI state objects from a Parcel, with kind choosing the type that both
 * createFromParcel overloads build and the array type that newArray allocates. The overload
 * without a class loader passes null through to each constructor; readValueList substitutes this
 * class's own loader in that case. Kind 0 reads a counted list of values into a
 * RelativeLineToSegment, kind 4 yields a shared empty state, and the other kinds delegate to each
 * type's parcel constructor.
 */
package app.ui.handlers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a1_2;

import collections.ImmutableList;
import collections.ImmutableListBuilder;

import sheets.SheetState;
import states.EmptyState;
import tabs.TabState;
import widgets.ComposableLambdaBodyAlt;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Must select the same type in all three methods, since newArray has to create arrays of the
     * type that createFromParcel builds.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return readValueList(parcel, null);
            case 1:
                return new a1_2(parcel, null);
            case 2:
                return new SheetState(parcel, null);
            case 3:
                return new cards.CardState(parcel, null);
            case 4:
                // The parcel must carry a null parent state, and anything else is rejected. On
                // success the shared EmptyState instance is returned rather than a new object.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }

                return EmptyState.INSTANCE;
            case 5:
                return new TabState(parcel, null);
            case 6:
                return new pages.PageState(parcel, null);
            case 7:
                return new ComposableLambdaBodyAlt(parcel, null);
            case 8:
                return new menus.MenuState(parcel, null);
            default:
                return new panels.PanelState(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return readValueList(parcel, classLoader);
            case 1:
                return new a1_2(parcel, classLoader);
            case 2:
                return new SheetState(parcel, classLoader);
            case 3:
                return new cards.CardState(parcel, classLoader);
            case 4:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }

                return EmptyState.INSTANCE;
            case 5:
                return new TabState(parcel, classLoader);
            case 6:
                return new pages.PageState(parcel, classLoader);
            case 7:
                return new ComposableLambdaBodyAlt(parcel, classLoader);
            case 8:
                return new menus.MenuState(parcel, classLoader);
            default:
                return new panels.PanelState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new RelativeLineToSegment[size];
            case 1:
                return new a1_2[size];
            case 2:
                return new SheetState[size];
            case 3:
                return new cards.CardState[size];
            case 4:
                return new EmptyState[size];
            case 5:
                return new TabState[size];
            case 6:
                return new pages.PageState[size];
            case 7:
                return new ComposableLambdaBodyAlt[size];
            case 8:
                return new menus.MenuState[size];
            default:
                return new panels.PanelState[size];
        }
    }


    /**
     * Reads an int count followed by that many values. A count of 0 returns an empty segment
     * without using the list builder, and a negative count skips the loop and builds from the
     * empty builder.
     */
    public static RelativeLineToSegment readValueList(Parcel parcel, ClassLoader classLoader) {
        // Falls back to this class's loader when none is given, so readValue still has a loader
        // for resolving classes.
        ClassLoader cl = classLoader == null ? ParcelCreator.class.getClassLoader() : classLoader;
        int n = parcel.readInt();
        if (n == 0) {
            return new RelativeLineToSegment();
        } else {
            ImmutableListBuilder pathBuilder = ImmutableList.EMPTY.builder();

            for (int i = 0; i < n; ++i) {
                // Values are read in parcel order and appended, so the list keeps the order in
                // which they were written.
                pathBuilder.add(parcel.readValue(cl));
            }

            return new RelativeLineToSegment(pathBuilder.build());
        }
    }
}
