/*
 * Packs the arguments of one of five composable calls and replays them when invoked with a
 * composer. Mode 0 shows UpdateDialogKt.UpdateDialog, 1 DropdownMenuContent, 2 ElevatedCard, 3
 * VerticalDragHandle, and 4 or any higher value ContextMenuPopup. The modifier and the two flag
 * words are typed fields shared by all modes, while first to fourth are untyped slots cast per
 * case. Each call rebuilds the changed flags from the stored ones with bit 0 set and passes the
 * default flags as stored; invoke always returns Unit.INSTANCE afterwards.
 */
package app.ui.callbacks;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleKt;

import com.zalvatia.focustv.data.model.UpdateInfo;
import com.zalvatia.focustv.ui.components.UpdateDialogKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda shared by several call sites; {@link #mode} selects
 * which body runs.
 */
public final class DialogLambda implements Function2 {
    /**
     * The first to fourth slots hold different types per mode. The casts in invoke are what a mode
     * expects, so every constructor must fill the slots in that case's order.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed at a different position per callee: fifth for UpdateDialog, fourth for
     * DropdownMenuContent, first for ElevatedCard and VerticalDragHandle, and third for
     * ContextMenuPopup.
     */
    public final Modifier modifier;
    /**
     * invoke ORs in 1 before updateChangedFlags, so a stored 0 goes in as 1 and a stored 6 as 7.
     */
    public final int changedFlags;
    /**
     * Default mask handed to each callee unchanged.
     */
    public final int defaultFlags;

    /**
     * Always mode 0. progress is a boxed Float, so a null is kept and passed to UpdateDialog as
     * is.
     */
    public DialogLambda(UpdateInfo updateInfo, Function1 onAction, Function0 onDismiss, Float progress,
                        Modifier modifier, int changedFlags, int defaultFlags) {
        mode = 0;
        first = updateInfo;
        second = onAction;
        third = onDismiss;
        fourth = progress;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                UpdateInfo updateInfo = (UpdateInfo) first;
                Function1 onAction = (Function1) second;
                Function0 onDismiss = (Function0) third;
                Float progress = (Float) fourth;
                // The changed argument is only cast and unboxed below, throwing on null or a
                // non-Integer; its value is not used.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UpdateDialogKt.UpdateDialog(updateInfo, onAction, onDismiss, progress, modifier, composer,
                        changed, defaultFlags);
                break;
            }
            case 1: {
                MutableTransitionState transitionState = (MutableTransitionState) first;
                MutableState state = (MutableState) second;
                ScrollState scrollState = (ScrollState) third;
                // In modes 1 and 2 the content lambda sits in fourth, and the callee receives it
                // after the modifier.
                Function3 content = (Function3) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MenuKt.DropdownMenuContent(transitionState, state, scrollState, modifier, content, composer,
                        changed, defaultFlags);
                break;
            }
            case 2: {
                Shape shape = (Shape) first;
                CardColors colors = (CardColors) second;
                CardElevation elevation = (CardElevation) third;
                Function3 content = (Function3) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // ElevatedCard takes the modifier first, ahead of the four slot values.
                CardKt.ElevatedCard(modifier, shape, colors, elevation, content, composer, changed,
                        defaultFlags);
                break;
            }
            case 3: {
                DragHandleSizes sizes = (DragHandleSizes) first;
                DragHandleColors colors = (DragHandleColors) second;
                DragHandleShapes shapes = (DragHandleShapes) third;
                MutableInteractionSource interactionSource = (MutableInteractionSource) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DragHandleKt.VerticalDragHandle(modifier, sizes, colors, shapes, interactionSource, composer,
                        changed, defaultFlags);
                break;
            }
            default: {
                // Mode 4 keeps the builder in second and onDismiss in third, so these casts read
                // the slots out of numeric order to match ContextMenuPopup's parameters.
                PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                Function0 onDismiss = (Function0) third;
                ContextMenuColors colors = (ContextMenuColors) fourth;
                Function1 contextMenuBuilder = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContextMenuUi_androidKt.ContextMenuPopup(positionProvider, onDismiss, modifier, colors,
                        contextMenuBuilder, composer, changed, defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the mode from the caller and stores the slots in order, which fits modes 2 and 3
     * because their casts read first to fourth in parameter order; the caller must pass values of
     * the types those cases cast to.
     */
    public DialogLambda(Modifier modifier, Object first, Object second, Object third, Object fourth,
                        int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always mode 4. The builder goes to second and onDismiss to third; swapping them would break
     * the casts in invoke.
     */
    public DialogLambda(PopupPositionProvider positionProvider, Function0 onDismiss, Modifier modifier, ContextMenuColors colors,
                        Function1 contextMenuBuilder, int changedFlags, int defaultFlags) {
        mode = 4;
        first = positionProvider;
        third = onDismiss;
        this.modifier = modifier;
        fourth = colors;
        second = contextMenuBuilder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always mode 1; the modifier goes to its own field and content to fourth, matching the order
     * case 1 casts.
     */
    public DialogLambda(MutableTransitionState transitionState, MutableState state, ScrollState scrollState, Modifier modifier,
                        Function3 content, int changedFlags, int defaultFlags) {
        mode = 1;
        first = transitionState;
        second = state;
        third = scrollState;
        this.modifier = modifier;
        fourth = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
