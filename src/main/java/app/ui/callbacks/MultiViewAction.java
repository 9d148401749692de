package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.runtime.MutableState;

import app.ui.s6_2;
import app.ui.t6_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.multiview.MatchInfo;
import app.ui.multiview.MatchNavigator;
import app.ui.multiview.MultiViewTile;
import app.ui.multiview.MultiViewUiState;

/**
 * Each constructor fixes kind (0, 1 or 2), and the shared field slots change meaning with it.
 * invoke casts them back according to kind.
 */
public final class MultiViewAction implements Function0 {
    public MultiViewAction(Function1 function1, boolean z, e3.w2_2 keyboardController, i2.l focusManager, MutableState mutableState) {
        this.kind = 1;
        this.onDone = function1;
        this.removing = z;
        this.dock = keyboardController;
        this.matchState = focusManager;
        this.context = mutableState;
    }

    public MultiViewAction(t6_2 initialValue, a4.c_2 density, Function1 function1, u.h_2 animationSpec, boolean z) {
        this.kind = 2;
        this.dock = initialValue;
        this.matchState = density;
        this.onDone = function1;
        this.context = animationSpec;
        this.removing = z;
    }

    /**
     * This is kind 0. When z is true the match is removed from MultiView, and when false it is
     * added to the dock.
     */
    public MultiViewAction(boolean z, MatchNavigator matchController, MatchInfo matchInfo, Context context, Function1 function1) {
        this.kind = 0;
        this.removing = z;
        this.dock = matchController;
        this.matchState = matchInfo;
        this.context = context;
        this.onDone = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = this.removing;
        Function1 function1 = this.onDone;
        Object obj = this.context;
        Object obj2 = this.matchState;
        Object obj3 = this.dock;
        switch (i) {
            case 0:
                final MatchNavigator matchNavigator = (MatchNavigator) obj3;
                final MatchInfo matchInfo = (MatchInfo) obj2;
                String str = matchInfo.title;
                final Context context = (Context) obj;
                if (z) {
                    // With a null navigator the state is left untouched, but the toast is still
                    // shown.
                    if (matchNavigator != null) {
                        final String str2 = matchInfo.matchId;
                        // This throws if the match has no matchId, before any tile is changed.
                        Intrinsics.checkNotNullParameter(str2, "matchId");
                        ue.z0_2 matchesState = matchNavigator.matchesState;
                        Iterable tiles = ((MultiViewUiState) matchesState.getValue()).tiles;
                        // The list is rebuilt with the same size and order. Every matching tile is
                        // cleared, not just the first one.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
                        Iterator iterator = tiles.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            String alternateId = null;
                            if (!hasNext) {
                                break;
                            }
                            MultiViewTile tile = (MultiViewTile) iterator.next();
                            MatchInfo tileMatch = tile.match;
                            clearTile: {
                                // A tile matches on either matchId or alternateId. A tile with no
                                // match never matches, because str2 is non-null.
                                if (!Intrinsics.areEqual(tileMatch != null ? tileMatch.matchId : null, str2)) {
                                    MatchInfo tileMatch2 = tile.match;
                                    if (tileMatch2 != null) {
                                        alternateId = tileMatch2.alternateId;
                                    }
                                    if (!Intrinsics.areEqual(alternateId, str2)) {
                                        break clearTile;
                                    }
                                }
                                // Keep only the tile's id; the match is removed from it
                                tile = new MultiViewTile(tile.id, null, null, null, null, false, null, null, null, null,
                                        null, null, false, null, 131070);
                            }
                            list.add(tile);
                        }
                        // The rebuilt list is published as a copy of the current state value.
                        matchesState.m(null,
                                MultiViewUiState.copy$default((MultiViewUiState) matchesState.getValue(), list, 0, null, 0, null, false, null, null, null,
                                1022));
                    }
                    // The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Removed " + str + " from MultiView", 0).show();
                } else {
                    if (matchNavigator != null) {
                        MatchNavigator.addToDock(matchNavigator, matchInfo, matchInfo.streamUrl);
                    }
                    // The callback runs only on the add path and only after addToDock. The remove
                    // path never calls it.
                    if (function1 != null) {
                        function1.invoke(matchInfo);
                    }
                    Toast.makeText(context, "Added " + str + " to MultiView Dock! ⚡", 0).show();
                }
                return unit;
            // In kind 1, blank input does nothing. Otherwise the trimmed text is passed on.
            case 1:
                e3.w2_2 keyboardController = (e3.w2_2) obj3;
                i2.l focusManager = (i2.l) obj2;
                MutableState mutableState = (MutableState) obj;
                if (!StringsKt.isBlank((String) mutableState.getValue())) {
                    String obj4 = StringsKt.trim((String) mutableState.getValue()).toString();
                    // The state is cleared before the callback runs, so the callback sees "" if it
                    // reads the state.
                    mutableState.setValue("");
                    function1.invoke(obj4);
                    // Here removing gates the controller and focus-manager calls that follow.
                    if (z) {
                        if (keyboardController != null) {
                            ((e3.t1_2) keyboardController).a();
                        }
                        i2.l.a(focusManager);
                    }
                }
                return unit;
            default:
                float sheetConstant = ModalBottomSheetKt.a;
                // Kind 2 returns a new s6_2 instead of Unit.
                return new s6_2((t6_2) obj3, (a4.c_2) obj2, this.onDone, (u.h_2) obj, this.removing);
        }
    }

    public final Object dock;
    public final int kind;
    public final Object matchState;
    public final boolean removing;
    public final Object context;
    public final Function1 onDone;
}
