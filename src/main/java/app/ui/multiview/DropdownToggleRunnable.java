/*
 * Zero-argument callback that, by $r8$classId, passes one fixed value to a stored Function1 and
 * returns Unit. The value is the string "3x1", null, Boolean true or false, or a new ModeValue.
 * Ids 11 and up never call the function; they wrap it in a new CallbackState and return that
 * object instead of Unit.
 */
package app.ui.multiview;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SearchBarKt;

import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import material.ModeValue;

import java.util.Set;

import functions.Function0;
import functions.Function1;

import core.Unit;

import state.CallbackState;

public final class DropdownToggleRunnable implements Function0 {
    /**
     * Ids 0 to 13 are spelled out. Any id above 13, and any negative id, takes the default branch
     * and behaves like 11 to 13.
     */
    public final int $r8$classId;
    public final Function1 f$0;

    public DropdownToggleRunnable(Function1 function1, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Function1 function1 = this.f$0;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                function1.invoke("3x1");
                return unit;
            case 1:
                Set set = SportsSitesScreenKt.sportKeys;
                function1.invoke(null);
                return unit;
            case 2:
                // Ids 2, 3 and 4 are interchangeable. So are 5, 6, 9 and 10, which all pass
                // Boolean.FALSE.
                function1.invoke(Boolean.TRUE);
                return unit;
            case 3:
                function1.invoke(Boolean.TRUE);
                return unit;
            case 4:
                function1.invoke(Boolean.TRUE);
                return unit;
            case 5:
                function1.invoke(Boolean.FALSE);
                return unit;
            case 6:
                function1.invoke(Boolean.FALSE);
                return unit;
            case 7:
                // Ids 7 and 8 differ only in the ModeValue argument, 1 versus 0. A fresh ModeValue
                // is built on every call.
                function1.invoke(new ModeValue(1));
                return unit;
            case 8:
                function1.invoke(new ModeValue(0));
                return unit;
            case 9:
                float f = ExposedDropdownMenuKt.DefaultDimension;
                function1.invoke(Boolean.FALSE);
                return unit;
            case 10:
                float f8 = SearchBarKt.DefaultDimension;
                function1.invoke(Boolean.FALSE);
                return unit;
            case 11:
                // The caller receives a CallbackState holding this same function, not Unit.
                return new CallbackState(function1);
            case 12:
                return new CallbackState(function1);
            case 13:
                return new CallbackState(function1);
            default:
                return new CallbackState(function1);
        }
    }
}
