/*
 * Stores the eleven arguments of a DatePickerDialog_GmEhDVc call and makes that call whenever j
 * runs, adding the o1.l argument it receives.
 */
package app.ui2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;

public final class DatePickerDialogContent implements fe.e_2 {
    public final fe.a_2 onDismiss;
    public final fe.e_2 confirmButton;
    public final d2.t_2 modifier;
    public final fe.e_2 dismissButton;
    public final k2.v0_2 shape;
    public final float tonalElevation;
    public final DatePickerColors colors;
    public final e4.w_2 properties;
    public final fe.f_2 content;
    public final int changed;
    public final int defaultBits;

    public DatePickerDialogContent(fe.a_2 onDismiss, fe.e_2 confirmButton, d2.t_2 modifier, fe.e_2 dismissButton, k2.v0_2 shape, float tonalElevation, DatePickerColors colors, e4.w_2 properties, fe.f_2 content, int changed, int defaultBits) {
        this.onDismiss = onDismiss;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.colors = colors;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * The second argument is unboxed but unused, and a non-Integer makes the cast throw; the
     * result is always sd.a0_2.a.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments keep the constructor's order, with the o1.l inserted after content and with
        // changed sent with its lowest bit forced on, so a changed of 4 becomes 5.
        DatePickerDialog_androidKt.DatePickerDialog_GmEhDVc(this.onDismiss, this.confirmButton, this.modifier, this.dismissButton, this.shape, this.tonalElevation, this.colors, this.properties, this.content, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
        return sd.a0_2.a;
    }
}
