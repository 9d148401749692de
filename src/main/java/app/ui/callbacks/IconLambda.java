/*
 * Replays one of four icon or decoration calls with a stored color. Mode 0 draws
 * PlayerControlsOverlayKt.OsdButtonRecompose, 1 TextFieldImplKt.Decoration_euL9pac, 2
 * IconKt.Icon_ww6aTOc with a q2.g_2 icon, and 3 or above IconKt.Icon_ww6aTOc_2 with a k2.e0_2
 * image. The first to third slots change type per mode, so each constructor must match the case
 * that will cast them.
 */
package app.ui.callbacks;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material3.IconKt;

import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;

/**
 * Composable lambda shared by several call sites; {@link #mode} selects
 * which body runs.
 */
public final class IconLambda implements fe.e_2 {
    public final int mode;
    public final long color;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Modes 1 and above send these flags with bit 0 set through o1.p_2.p, so a stored 4 goes in as
     * 5; mode 0 passes them to OsdButtonRecompose untouched.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                q2.g_2 icon = (q2.g_2) first;
                String description = (String) second;
                fe.a_2 onClick = (fe.a_2) third;
                // getClass on the changed argument below only forces a null check: a null throws,
                // but its value is never read.
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).getClass();
                PlayerControlsOverlayKt.OsdButtonRecompose(icon, description, color, onClick, composer,
                        changedFlags, defaultFlags);
                break;
            }
            case 1: {
                o3.q0_2 textStyle = (o3.q0_2) first;
                Float alpha = (Float) second;
                fe.e_2 content = (fe.e_2) third;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                TextFieldImplKt.Decoration_euL9pac(color, textStyle, alpha, content, composer, changed,
                        defaultFlags);
                break;
            }
            case 2: {
                q2.g_2 icon = (q2.g_2) first;
                String description = (String) second;
                d2.t_2 modifier = (d2.t_2) third;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                IconKt.Icon_ww6aTOc(icon, description, modifier, color, composer, changed, defaultFlags);
                break;
            }
            default: {
                k2.e0_2 image = (k2.e0_2) first;
                String description = (String) second;
                d2.t_2 modifier = (d2.t_2) third;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(changedFlags | 1);
                IconKt.Icon_ww6aTOc_2(image, description, modifier, color, composer, changed, defaultFlags);
                break;
            }
        }
        return sd.a0_2.a;
    }

    /**
     * Always mode 1; alpha is a boxed Float and may be stored as null.
     */
    public IconLambda(long color, o3.q0_2 textStyle, Float alpha, fe.e_2 content, int changedFlags,
                      int defaultFlags) {
        mode = 1;
        this.color = color;
        first = textStyle;
        second = alpha;
        third = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller chooses the mode, and only 2 and higher fit these slots: mode 2 casts first to
     * q2.g_2 and higher modes cast it to k2.e0_2, while modes 0 and 1 cast these slots to other
     * types.
     */
    public IconLambda(Object image, String description, d2.t_2 modifier, long color, int changedFlags,
                      int defaultFlags, int mode) {
        this.mode = mode;
        first = image;
        second = description;
        third = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always mode 0; onClick goes to third even though it is the fourth parameter, because color
     * has its own field.
     */
    public IconLambda(q2.g_2 icon, String description, long color, fe.a_2 onClick, int changedFlags,
                      int defaultFlags) {
        mode = 0;
        first = icon;
        second = description;
        this.color = color;
        third = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
