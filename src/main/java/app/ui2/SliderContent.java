/*
 * Draw callback that paints through SliderDefaults.d with values taken from the captured
 * SwitchState and colors. It first picks a thumb spacing. Then it reads the tick fractions and
 * range from the state, converts four dimensions and the spacing with drawScope.S, and passes them
 * along with the captured colors, sizes and lambdas.
 */
package app.ui2;

import androidx.compose.material3.SliderDefaults;

public final class SliderContent implements fe.c_2 {
    public SliderContent(float value, SwitchState colors, long activeTrackColor, long inactiveTrackColor, long activeTickColor, long inactiveTickColor, float thumbSize, float trackHeight, fe.e_2 thumb, fe.f_2 onValueChange) {
        this.value = value;
        this.colors = colors;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.thumbSize = thumbSize;
        this.trackHeight = trackHeight;
        this.thumb = thumb;
        this.onValueChange = onValueChange;
    }

    public final float value;
    public final SwitchState colors;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long activeTickColor;
    public final long inactiveTickColor;
    public final float thumbSize;
    public final float trackHeight;
    public final fe.e_2 thumb;
    public final fe.f_2 onValueChange;


    @Override
    public final Object invoke(Object receiver) {
        m2.d_2 drawScope = (m2.d_2) receiver;
        SliderDefaults defaults = SliderDefaults.a;
        // An unspecified (NaN) value falls back to half of the height packed in the size
        float thumbSpacing = a4.f_2.b(this.value, Float.NaN) ? Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) / 2 : drawScope.k0(this.value);
        SliderDefaults defaults2 = SliderDefaults.a;
        SwitchState colors2 = this.colors;
        float[] tickFractions = colors2.tickFractions;
        // min and max come from the state's getters, while the tick fractions array is read
        // directly from its field.
        float min = colors2.getMin();
        float max = colors2.getMax();
        // thumbWidth, thumbHeight, trackStart and trackEnd are each read through e() and passed
        // through drawScope.S, the same call later applied to the spacing.
        float thumbWidth = drawScope.S(colors2.thumbWidth.e());
        float thumbHeight = drawScope.S(colors2.thumbHeight.e());
        float trackStart = drawScope.S(colors2.trackStart.e());
        float trackEnd = drawScope.S(colors2.trackEnd.e());
        float spacing = drawScope.S(thumbSpacing);
        // The final four arguments are constants, so the orientation passed is always Horizontal
        // whatever the state holds.
        SliderDefaults.d(drawScope, tickFractions, min, max, this.activeTrackColor, this.inactiveTrackColor, this.activeTickColor, this.inactiveTickColor, thumbWidth, thumbHeight, trackStart, trackEnd, this.thumbSize, this.trackHeight, spacing, this.thumb, this.onValueChange, true, false, a0.r3_2.Horizontal, false);
        return sd.a0_2.a;
    }
}
