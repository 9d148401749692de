/*
 * Writes a captured MultiViewTile into a captured MutableState when invoked and returns Unit. All
 * four branches make the same write, so the id does not change the outcome.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateValueSetter implements Function0 {
    public final int $r8$classId;
    public final MultiViewTile f$0;
    public final MutableState f$1;

    /**
     * The tile is fixed at construction, so every call writes that same tile again.
     */
    public StateValueSetter(MultiViewTile multiViewTile, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.f$0 = multiViewTile;
        this.f$1 = mutableState2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MutableState mutableState2 = this.f$1;
        MultiViewTile multiViewTile = this.f$0;
        switch (i) {
            case 0:
                mutableState2.setValue(multiViewTile);
                break;
            case 1:
                mutableState2.setValue(multiViewTile);
                break;
            case 2:
                mutableState2.setValue(multiViewTile);
                break;
            default:
                mutableState2.setValue(multiViewTile);
                break;
        }
        return Unit.INSTANCE;
    }
}
