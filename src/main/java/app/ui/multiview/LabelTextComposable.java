package app.ui.multiview;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import d2.q_2;

import e0.b_2;

import fe.e_2;

import app.graphics.c0_2;
import app.graphics.t_2;

import o1.Composer;

import s3.l;

import sd.Unit;

import tf.g_2;

/**
 * Variants 0 and 1 differ only in horizontal padding (10 vs 12) and in the styles chosen for
 * selected and unselected. Any other variant uses font size 9 and one style, and changes only the
 * color with selection.
 */
public final class LabelTextComposable implements e_2 {
    public final int variant;
    public final boolean selected;
    public final String text;

    public LabelTextComposable(boolean selected, String text, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.text = text;
    }

    @Override
    public final Object j(Object obj, Object changedObj) {
        // The variant is set once in the constructor, so an instance always renders the same
        // branch.
        switch (variant) {
            case 0: {
                int fontSize = 11;
                int horizontalPadding = 10;
                Composer composer = (Composer) obj;
                int changed = ((Number) changedObj).intValue();
                // When the low two bits of changed equal 2, the second argument is false. In that
                // case the else branch calls f0 and emits no Text.
                if (((ComposerImpl) composer).c0(changed & 1, (changed & 3) != 2)) {
                    boolean selected = this.selected;
                    TextKt.Text_Nvy7gAk(this.text, b_2.x(q_2.m, horizontalPadding, 5), selected ? t_2.f : c0_2.e(4287931320L), null, g_2.B(fontSize), null, selected ? l.t : l.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262056);
                } else {
                    ((ComposerImpl) composer).f0();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int fontSize = 11;
                int horizontalPadding = 12;
                Composer composer = (Composer) obj;
                int changed = ((Number) changedObj).intValue();
                if (((ComposerImpl) composer).c0(changed & 1, (changed & 3) != 2)) {
                    boolean selected = this.selected;
                    TextKt.Text_Nvy7gAk(this.text, b_2.x(q_2.m, horizontalPadding, 5), selected ? t_2.f : c0_2.e(4287931320L), null, g_2.B(fontSize), null, selected ? l.s : l.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262056);
                } else {
                    ((ComposerImpl) composer).f0();
                }
                return Unit.INSTANCE;
            }
            default: {
                int fontSize = 9;
                int horizontalPadding = 10;
                Composer composer = (Composer) obj;
                int changed = ((Number) changedObj).intValue();
                if (((ComposerImpl) composer).c0(changed & 1, (changed & 3) != 2)) {
                    // This branch passes 1597488 as the flags argument, where the other branches
                    // pass 24624.
                    TextKt.Text_Nvy7gAk(this.text, b_2.x(q_2.m, horizontalPadding, 5), c0_2.e(this.selected ? 4278914841L : 4287931320L), null, g_2.B(fontSize), null, l.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262056);
                } else {
                    ((ComposerImpl) composer).f0();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
