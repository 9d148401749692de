package app.ui.callbacks;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleKt;

import com.zalvatia.focustv.data.model.UpdateInfo;
import com.zalvatia.focustv.ui.components.UpdateDialogKt;

import fe.f_2;

import app.ui2.e6_2;
import app.ui2.f6_2;
import app.ui2.g6_2;

/**
 * Composable lambda shared by several call sites; {@link #mode} selects
 * which body runs.
 */
public final class DialogLambda implements fe.e_2 {
    /**
     * The first to fourth slots hold different types per mode. The casts in j are what a mode
     * expects, so every constructor must fill the slots in that case's order.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final d2.t_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Always mode 0, the update dialog body.
     */
    public DialogLambda(UpdateInfo updateInfo, fe.c_2 onAction, fe.a_2 onDismiss, Float progress,
                        d2.t_2 modifier, int changedFlags, int defaultFlags) {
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
    public final Object j(Object composerArg, Object changedArg) {
        // In every case changedFlags gets its low bit set before use, and defaultFlags is passed
        // as stored. The incoming changed argument is only unboxed and then ignored.
        switch (mode) {
            case 0: {
                UpdateInfo updateInfo = (UpdateInfo) first;
                fe.c_2 onAction = (fe.c_2) second;
                fe.a_2 onDismiss = (fe.a_2) third;
                Float progress = (Float) fourth;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                UpdateDialogKt.UpdateDialog(updateInfo, onAction, onDismiss, progress, modifier, composer,
                        changed, defaultFlags);
                break;
            }
            case 1: {
                u.i0_2 transitionState = (u.i0_2) first;
                o1.z0_2 state = (o1.z0_2) second;
                w.i2_2 scrollState = (w.i2_2) third;
                f_2 content = (f_2) fourth;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                MenuKt.DropdownMenuContent(transitionState, state, scrollState, modifier, content, composer,
                        changed, defaultFlags);
                break;
            }
            case 2: {
                k2.v0_2 shape = (k2.v0_2) first;
                j1.o1_2 colors = (j1.o1_2) second;
                CardElevation elevation = (CardElevation) third;
                f_2 content = (f_2) fourth;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                CardKt.ElevatedCard(modifier, shape, colors, elevation, content, composer, changed,
                        defaultFlags);
                break;
            }
            case 3: {
                g6_2 sizes = (g6_2) first;
                e6_2 colors = (e6_2) second;
                f6_2 shapes = (f6_2) third;
                c0.m_2 interactionSource = (c0.m_2) fourth;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                DragHandleKt.VerticalDragHandle(modifier, sizes, colors, shapes, interactionSource, composer,
                        changed, defaultFlags);
                break;
            }
            default: {
                e4.b0_2 positionProvider = (e4.b0_2) first;
                // Slots are read out of parameter order. onDismiss comes from third and the menu
                // builder from second, matching how the mode 4 constructor stores them.
                fe.a_2 onDismiss = (fe.a_2) third;
                z.b_2 colors = (z.b_2) fourth;
                fe.c_2 contextMenuBuilder = (fe.c_2) second;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                ContextMenuUiKt.ContextMenuPopup(positionProvider, onDismiss, modifier, colors,
                        contextMenuBuilder, composer, changed, defaultFlags);
                break;
            }
        }
        return sd.a0_2.a;
    }

    /**
     * This general form serves modes 2 and 3, which have no dedicated constructor. Any mode from 4
     * up lands in the ContextMenuPopup body, so its slots must then follow that case's order.
     */
    public DialogLambda(d2.t_2 modifier, Object first, Object second, Object third, Object fourth,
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
     * the casts in j.
     */
    public DialogLambda(e4.b0_2 positionProvider, fe.a_2 onDismiss, d2.t_2 modifier, z.b_2 colors,
                        fe.c_2 contextMenuBuilder, int changedFlags, int defaultFlags) {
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
     * Always mode 1: transition state, state, scroll state, then content in fourth.
     */
    public DialogLambda(u.i0_2 transitionState, o1.z0_2 state, w.i2_2 scrollState, d2.t_2 modifier,
                        f_2 content, int changedFlags, int defaultFlags) {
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
