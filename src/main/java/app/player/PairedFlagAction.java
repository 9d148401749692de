/*
 * Zero-argument action that calls the first callback with false and then the second with true,
 * returning Unit. Every mode value reaches the same branch.
 */
package app.player;

public final class PairedFlagAction implements kotlin.jvm.functions.Function0 {
    
    public final int mode;
    
    public final kotlin.jvm.functions.Function1 first;
    
    public final kotlin.jvm.functions.Function1 second;
    
    public PairedFlagAction(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
            default:
                // The first callback always runs before the second, so its effect with false comes
                // before the second's effect with true.
                this.first.invoke(Boolean.FALSE);
                this.second.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

        }
    }
}
