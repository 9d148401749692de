/*
 * Each invoke creates a new Compose snapshot Boolean state that uses structural equality. classId
 * 0 seeds it with initialValue, and any other classId seeds it with the negation, so (true, 1)
 * yields a state holding false.
 */
package app.player;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class BooleanStateFactory implements Function0 {
    public final int classId;
    public final boolean initialValue;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SnapshotStateKt.mutableStateOf(this.initialValue, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(!this.initialValue, SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    public BooleanStateFactory(boolean initialValue, int classId) {
        this.classId = classId;
        this.initialValue = initialValue;
    }
}
