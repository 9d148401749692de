package app.ui.callbacks;

/**
 * Calls exactly one of the two callbacks with the same index. The condition is fixed at
 * construction, so every invoke takes the same branch.
 */
public final class ConditionalIndexAction implements fe.a_2 {

    public final boolean condition;

    public final fe.c_2 onTrue;

    public final int index;

    public final fe.c_2 onFalse;

    public ConditionalIndexAction(boolean condition, fe.c_2 onTrue, int index, fe.c_2 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.index = index;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        boolean condition = this.condition;
        int index = this.index;
        if (condition) {
            this.onTrue.invoke(Integer.valueOf(index));
        } else {
            this.onFalse.invoke(Integer.valueOf(index));
        }
        return sd.a0_2.a;
    }
}
