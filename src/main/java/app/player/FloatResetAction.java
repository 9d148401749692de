package app.player;

public final class FloatResetAction implements fe.a_2 {
    public final ge.s_2 dragX;
    public final ge.s_2 dragY;
    public final int variant;

    public FloatResetAction(ge.s_2 dragX, ge.s_2 dragY, int variant) {
        this.variant = variant;
        this.dragX = dragX;
        this.dragY = dragY;
    }

    @Override
    public final Object invoke() {
        sd.a0_2 unit = sd.a0_2.a;
        switch (this.variant) {
            case 0:
                this.dragX.m = 0.0f;
                this.dragY.m = 0.0f;
                return unit;
            case 1:
                this.dragX.m = 0.0f;
                this.dragY.m = 0.0f;
                return unit;
            case 2:
                this.dragX.m = 0.0f;
                this.dragY.m = 0.0f;
                return unit;
            default:
                this.dragX.m = 0.0f;
                this.dragY.m = 0.0f;
                return unit;
        }
    }
}
