/*
 * Factory that returns a new TimePickerState from the captured hour, minute and 24-hour flag on
 * every call, so callers never share one state instance.
 */
package app.ui2;

import androidx.compose.material3.TimePickerKt;

public final class TimePickerStateFactory implements fe.a_2 {
    public TimePickerStateFactory(int initialHour, int initialMinute, boolean is24Hour) {
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.is24Hour = is24Hour;
    }

    public final int initialHour;
    public final int initialMinute;
    public final boolean is24Hour;


    @Override
    public final Object invoke() {
        float f = TimePickerKt.a;
        return new TimePickerState(this.initialHour, this.initialMinute, this.is24Hour);
    }
}
