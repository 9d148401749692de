package app.player;

/**
 * Resets drag offsets when invoked with a position; the variant decides whether x is taken from
 * that position.
 */
public final class DragStateReset implements fe.c_2 {
    public final ge.s_2 dragOffsetX;
    public final ge.s_2 dragOffsetY;
    public final int variant;

    public DragStateReset(ge.s_2 dragOffsetX, ge.s_2 dragOffsetY, int variant) {
        this.variant = variant;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        sd.a0_2 unit = sd.a0_2.a;
        j2.b_2 position = (j2.b_2) argument;
        switch (variant) {
            case 0:
                // Only case 0 keeps any part of the position; y is always reset to 0.
                long packed = position.a;
                // the x coordinate is stored in the high 32 bits
                this.dragOffsetX.m = Float.intBitsToFloat((int) (packed >> 32));
                this.dragOffsetY.m = 0.0f;
                return unit;
            case 1:
                // Case 1 and the default both reset both offsets.
                this.dragOffsetX.m = 0.0f;
                this.dragOffsetY.m = 0.0f;
                return unit;
            default:
                this.dragOffsetX.m = 0.0f;
                this.dragOffsetY.m = 0.0f;
                return unit;
        }
    }
}
