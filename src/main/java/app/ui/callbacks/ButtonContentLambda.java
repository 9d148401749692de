/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and a boxed changed-flags Integer. The mode field is fixed by whichever constructor
 * ran, and it picks the target: a live game card section (0), a TV channel search dialog (1) or a
 * Material Button (any other value, set to 2). Each constructor takes twelve arguments and spreads
 * them over shared Object slots, so one slot holds a different type in each mode. Invoke must cast
 * each slot back to the type its own constructor stored there. A new mode therefore needs a
 * constructor and an invoke branch whose slot assignments mirror each other exactly.
 */
package app.ui.callbacks;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;

import app.sports2.LiveSportsViewModel;
import app.ui.multiview.MatchInfo;
import app.ui.multiview.MatchNavigator;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.foundation.BorderStroke;

import java.util.List;
import java.util.Set;

public final class ButtonContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. Invoke sends every value other than 0 and 1 to
     * Button.
     */
    public final int mode;
    public final Object first;
    public final Object items;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Despite its name, this slot holds the fifth Function1 handler in mode 0 and the query String
     * in mode 1. It holds ButtonColors only in mode 2.
     */
    public final Object colors;
    public final Object seventh;
    public final Object eighth;
    /**
     * Captured from the enclosing call. Invoke ORs in bit 0 before forwarding, so a captured 6 is
     * sent as 7 to updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument of every target call.
     */
    public final int extraFlags;

    /**
     * Mode 0: the five Function1 handlers fill third, fourth, fifth, sixth and colors in parameter
     * order, and invoke passes them back in that same order.
     */
    public ButtonContentLambda(MatchInfo matchInfo, List items, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, boolean enabled, LiveSportsViewModel viewModel, MatchNavigator matchNavigator, int changedFlags, int extraFlags) {
        this.mode = 0;
        this.first = matchInfo;
        this.items = items;
        this.third = firstHandler;
        this.fourth = secondHandler;
        this.fifth = thirdHandler;
        this.sixth = fourthHandler;
        this.colors = fifthHandler;
        this.enabled = enabled;
        this.seventh = viewModel;
        this.eighth = matchNavigator;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 1 fills the slots out of parameter order: channels go to items, selectedIds to first
     * and favoriteIds to fifth. Invoke reads them back by this mapping. Changing either side alone
     * could silently swap same-typed arguments, such as the two Sets or the two Function0
     * callbacks, without a compile error.
     */
    public ButtonContentLambda(List channels, Set selectedIds, Set favoriteIds, boolean enabled, List otherChannels, String query, Function1 onQueryChange, Function1 onToggle, Function0 onConfirm, Function0 onDismiss, int changedFlags, int extraFlags) {
        this.mode = 1;
        this.items = channels;
        this.first = selectedIds;
        this.fifth = favoriteIds;
        this.enabled = enabled;
        this.sixth = otherChannels;
        this.colors = query;
        this.third = onQueryChange;
        this.fourth = onToggle;
        this.seventh = onConfirm;
        this.eighth = onDismiss;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 2 fills the slots in parameter order, with the content lambda in eighth. Invoke hands
     * them to Button in the same order.
     */
    public ButtonContentLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding, Function3 content, int changedFlags, int extraFlags) {
        this.mode = 2;
        this.first = onClick;
        this.items = modifier;
        this.enabled = enabled;
        this.third = interactionSource;
        this.fourth = elevation;
        this.fifth = shape;
        this.sixth = border;
        this.colors = colors;
        this.seventh = contentPadding;
        this.eighth = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // fe.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            // All modes set bit 0 of changedFlags and run it
            // through updateChangedFlags. extraFlags is always passed as captured, and changedArg is only
            // checked to be a non-null Integer.
            case 0:
                ((Integer) changedArg).getClass();
                NativeGameFinderContentKt.NativeLiveGameCardSection((MatchInfo) this.first, (List) this.items, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.colors, this.enabled, (LiveSportsViewModel) this.seventh, (MatchNavigator) this.eighth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // Reading first and then fifth restores the constructor order, so selectedIds
                // still reaches the dialog before favoriteIds.
                TvChannelSearchDialogKt.TvChannelSearchDialog((List) this.items, (Set) this.first, (Set) this.fifth, this.enabled, (List) this.sixth, (String) this.colors, (Function1) this.third, (Function1) this.fourth, (Function0) this.seventh, (Function0) this.eighth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Every slot is cast to the type the mode 2 constructor stored there, so the call
                // matches Button's own parameter list.
                ButtonKt.Button((Function0) this.first, (Modifier) this.items, this.enabled, (MutableInteractionSource) this.third, (ButtonElevation) this.fourth, (Shape) this.fifth, (BorderStroke) this.sixth, (ButtonColors) this.colors, (PaddingValues) this.seventh, (Function3) this.eighth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
