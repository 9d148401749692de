/*
 * Packs one of three deferred jobs into a single no-argument action, chosen by which constructor
 * is used. The jobs are putting a match into or taking it out of the multi-view dock with a toast,
 * submitting the trimmed text of a MutableState, or building a ModalBottomSheetState. The generic
 * fields dock, matchState and context hold different types per kind, and invoke casts them back
 * before use.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.ui.multiview.MatchInfo;
import app.ui.multiview.MatchNavigator;

public final class MultiViewAction implements Function0 {
    /**
     * Kind 1: dock holds the keyboard controller, matchState the focus manager and context the
     * text state; removing decides whether the keyboard is hidden and focus cleared after a
     * submit.
     */
    public MultiViewAction(Function1 function1, boolean z, SoftwareKeyboardController keyboardController, FocusManager focusManager, MutableState mutableState) {
        this.kind = 1;
        this.onDone = function1;
        this.removing = z;
        this.dock = keyboardController;
        this.matchState = focusManager;
        this.context = mutableState;
    }

    /**
     * Kind 2: the fields carry ModalBottomSheetState's constructor arguments, with removing as its
     * final boolean.
     */
    public MultiViewAction(ModalBottomSheetValue initialValue, Density density, Function1 function1, AnimationSpec animationSpec, boolean z) {
        this.kind = 2;
        this.dock = initialValue;
        this.matchState = density;
        this.onDone = function1;
        this.context = animationSpec;
        this.removing = z;
    }

    /**
     * Kind 0: removing picks removal over adding, and onDone may be null.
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
                // The toast is shown even when matchNavigator is null; with removing false, onDone
                // gets the MatchInfo after the dock call.
                if (z) {
                    if (matchNavigator != null) {
                        // Every slot holding the match (by its id or its key) is emptied.
                        matchNavigator.removeFromDock(matchInfo.id);
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Removed " + str + " from MultiView", 0).show();
                } else {
                    if (matchNavigator != null) {
                        matchNavigator.addToDock(matchInfo, matchInfo.mainUrl, matchInfo.streams);
                    }
                    if (function1 != null) {
                        function1.invoke(matchInfo);
                    }
                    Toast.makeText(context, "Added " + str + " to MultiView Dock! ⚡", 0).show();
                }
                return unit;
            case 1:
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) obj3;
                FocusManager focusManager = (FocusManager) obj2;
                MutableState mutableState = (MutableState) obj;
                // Blank or whitespace-only text does nothing. Otherwise the state is emptied
                // before onDone runs, so with "  news " onDone receives "news" and the field
                // already reads empty.
                if (!StringsKt.isBlank((String) mutableState.getValue())) {
                    String obj4 = StringsKt.trim((String) mutableState.getValue()).toString();
                    mutableState.setValue("");
                    function1.invoke(obj4);
                    if (z) {
                        if (keyboardController != null) {
                            keyboardController.hide();
                        }
                        // false asks for focus to be cleared without forcing it.
                        focusManager.clearFocus(false);
                    }
                }
                return unit;
            default:
                // Kind 2 returns a new ModalBottomSheetState instead of Unit.
                return new ModalBottomSheetState((ModalBottomSheetValue) obj3, (Density) obj2, this.onDone, (AnimationSpec) obj, this.removing);
        }
    }

    /**
     * Set once per constructor; see each constructor for what these hold under its kind.
     */
    public final Object dock;
    public final int kind;
    public final Object matchState;
    public final boolean removing;
    public final Object context;
    public final Function1 onDone;
}
