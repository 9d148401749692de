/*
 * Wraps a content lambda together with a float so it can be run later as a composable Function2.
 * Kinds 0 and 1 call a Function3 content with a modifier derived from the float. The default kind
 * lays out a Box node by hand around a Function2 content. Each branch runs its body only when c0
 * on the ComposerImpl returns true, and otherwise calls skipToGroupEnd.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BoxContentLambda implements Function2 {
    public final int kind;
    public final float padding;
    public final Function content;

    /**
     * Used for the Box branch: kind is fixed at 2, and content must be a Function2 because the
     * default branch casts it that way.
     */
    public BoxContentLambda(float padding, Function2 content) {
        this.kind = 2;
        this.padding = padding;
        this.content = content;
    }

    /**
     * The caller picks kind; 0 and 1 reach identical branches that cast content to Function3.
     */
    public BoxContentLambda(Function3 content, float padding, int kind) {
        this.kind = kind;
        this.content = content;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Only the low two bits of the Integer matter here: 2 gives false, while 0, 1
                    // and 3 give true. The low bit alone is passed as skipBit.
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When c0 returns true, content receives the result of e0.b_2.e (padding in
                    // the fourth position after three zeros), then the composer and 0.
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        ((Function3) this.content).invoke(e0.b_2.e(0.0F, 0.0F, 0.0F, this.padding, 7), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        ((Function3) this.content).invoke(e0.b_2.e(0.0F, 0.0F, 0.0F, this.padding, 7), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        float minSize = this.padding;
                        // minSize goes into e0.g3.j on the empty Modifier. The result is passed to
                        // e0.b_2.A with ChannelListItemStyle.gapAfterIcon in the third float
                        // position.
                        Modifier boxModifier = e0.b_2.A(e0.g3.j(Modifier.Companion, minSize, 0.0F, 2), 0.0F, 0.0F, ChannelListItemStyle.gapAfterIcon, 0.0F, 11);
                        d2.l alignment = d2.d_2.q;
                        Function2 boxContent = (Function2) this.content;
                        // The measure policy comes from BoxKt.c with the stored alignment and
                        // false, and is written into the node below.
                        MeasurePolicy measurePolicy = BoxKt.c(alignment, false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = d2.a_2.c(composerImpl, boxModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = d3.g_2.b;
                        // Emits the Box layout node inline.
                        composerImpl.startReusableNode();
                        // createNode builds a new node from nodeFactory when S is set; otherwise
                        // useNode reuses the existing node.
                        if (composerImpl.S) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        o1.p_2.n(composerImpl, measurePolicy, d3.g_2.f);
                        o1.p_2.n(composerImpl, localMap, d3.g_2.e);
                        d3.e_2 setCompositeKeyHash = d3.g_2.g;
                        // The key hash is written only when S is set or the remembered value
                        // differs from the current hash, so an unchanged hash is not written
                        // again.
                        if (composerImpl.S || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        o1.p_2.n(composerImpl, materializedModifier, d3.g_2.d);
                        // Children are emitted last, after the measure policy, locals, key hash
                        // and modifier have been set on the node.
                        r0.c_2.u(0, boxContent, composerImpl, true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
