/*
 * Takes a pointer Offset and writes two shared FloatRef drag offsets. Variant 0 keeps only the
 * horizontal coordinate and zeroes the vertical one; every other variant zeroes both and ignores
 * the position.
 */
package app.player;

public final class DragStateReset implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.FloatRef dragOffsetX;
    public final kotlin.jvm.internal.Ref.FloatRef dragOffsetY;
    /**
     * Chosen at construction; only the value 0 uses the incoming position.
     */
    public final int variant;

    public DragStateReset(kotlin.jvm.internal.Ref.FloatRef dragOffsetX, kotlin.jvm.internal.Ref.FloatRef dragOffsetY, int variant) {
        this.variant = variant;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) argument;
        switch (variant) {
            case 0:
                // For variant 0, an Offset of (12f, 30f) leaves dragOffsetX at 12f and dragOffsetY
                // at 0f.
                long packed = position.getPackedValue();
                // the x coordinate is stored in the high 32 bits
                this.dragOffsetX.element = Float.intBitsToFloat((int) (packed >> 32));
                this.dragOffsetY.element = 0.0f;
                return unit;
            // Case 1 and the default branch do the same thing.
            case 1:
                this.dragOffsetX.element = 0.0f;
                this.dragOffsetY.element = 0.0f;
                return unit;
            default:
                this.dragOffsetX.element = 0.0f;
                this.dragOffsetY.element = 0.0f;
                return unit;
        }
    }
}
