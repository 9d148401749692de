/*
 * Zeroes two shared FloatRef drag offsets when it is invoked. Cases 0, 1 and 2 and the default
 * branch make the same writes, so the variant value changes nothing observable.
 */
package app.player;

public final class FloatResetAction implements kotlin.jvm.functions.Function0 {
    /**
     * The refs are written in place, so any holder of the same FloatRef objects sees the reset.
     */
    public final kotlin.jvm.internal.Ref.FloatRef dragX;
    public final kotlin.jvm.internal.Ref.FloatRef dragY;
    public final int variant;

    public FloatResetAction(kotlin.jvm.internal.Ref.FloatRef dragX, kotlin.jvm.internal.Ref.FloatRef dragY, int variant) {
        this.variant = variant;
        this.dragX = dragX;
        this.dragY = dragY;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.dragX.element = 0.0f;
                this.dragY.element = 0.0f;
                return unit;
            case 1:
                this.dragX.element = 0.0f;
                this.dragY.element = 0.0f;
                return unit;
            case 2:
                this.dragX.element = 0.0f;
                this.dragY.element = 0.0f;
                return unit;
            default:
                this.dragX.element = 0.0f;
                this.dragY.element = 0.0f;
                return unit;
        }
    }
}
