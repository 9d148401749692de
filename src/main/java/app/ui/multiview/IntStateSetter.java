/*
 * Writes an int captured at construction into a captured MutableState as a boxed Integer each time
 * it runs. All four branches make the same write, so the id only picks an equivalent path.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class IntStateSetter implements Function0 {
    public final int $r8$classId;
    public final int f$0;
    public final MutableState f$1;

    /**
     * Argument order differs from field order: value goes to f$0, the state to f$1, and classId to
     * $r8$classId.
     */
    public IntStateSetter(int value, MutableState mutableState2, int classId) {
        this.$r8$classId = classId;
        this.f$0 = value;
        this.f$1 = mutableState2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MutableState mutableState2 = this.f$1;
        switch (i) {
            case 0:
                mutableState2.setValue(Integer.valueOf(this.f$0));
                break;
            case 1:
                mutableState2.setValue(Integer.valueOf(this.f$0));
                break;
            case 2:
                mutableState2.setValue(Integer.valueOf(this.f$0));
                break;
            default:
                mutableState2.setValue(Integer.valueOf(this.f$0));
                break;
        }
        return Unit.INSTANCE;
    }
}
