/*
 * Runs two composable slots in sequence as one Function2, with the order set by which constructor
 * was used. Kind 0 runs content then decoration; kind 1 runs decoration then content. Both
 * branches run only when c0 on the ComposerImpl returns true, and otherwise skip to the group end.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSlotLambda implements Function2 {
    public final int kind;
    public final Function2 content;
    /**
     * Paired with content; only the argument order of the two constructors tells the two kinds
     * apart.
     */
    public final w1.d_2 decoration;

    public ContentSlotLambda(Function2 content,
                             w1.d_2 decoration) {
        this.kind = 0;
        this.content = content;
        this.decoration = decoration;
    }

    public ContentSlotLambda(w1.d_2 decoration,
                             Function2 content) {
        this.kind = 1;
        this.decoration = decoration;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Both slots get 0 as their Integer argument, so neither receives the caller's
                    // change bits.
                    Integer zero = 0;
                    // Worked example: an Integer of 2 leaves shouldRun false, while 3 sets it true
                    // with skipBit 1.
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        // Content first, then decoration.
                        this.content.invoke(composerImpl, zero);
                        decoration.invoke(composerImpl, zero);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    Integer zero = 0;
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        // Decoration first, then content.
                        decoration.invoke(composerImpl, zero);
                        Function2 slot = this.content;
                        // Kind 1 checks content for null before calling it and throws
                        // NullPointerException if it is null; by then decoration has already run.
                        Intrinsics.checkNotNull(slot);
                        slot.invoke(composerImpl, zero);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
