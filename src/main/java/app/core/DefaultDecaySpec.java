/*
 * Stateless singleton whose callbacks wrap the incoming long, run the supplied block on it, and
 * hand back either the block's result or a fixed value.
 */
package app.core;

public final class DefaultDecaySpec implements w.w1_2 {

    public static final DefaultDecaySpec INSTANCE;

    @Override
    public final Object a(long value, fe.e_2 block, wd.c_2 continuation) {
        Object result = block.j(new a4.r_2(value), continuation);
        // The suspend marker is passed through so the caller suspends too; any other block result
        // is replaced by sd.a0_2.a.
        return result == xd.a_2.COROUTINE_SUSPENDED ? result : sd.a0_2.a;
    }

    @Override
    public final long b(long value, int source, fe.c_2 block) {
        // source is ignored; the block must return a j2.b_2, and its a field is returned.
        return ((j2.b_2) block.invoke(new j2.b_2(value))).a;
    }

    @Override
    public final d3.j_2 c() {
        return new EffectModifier(0);
    }

    @Override
    public final boolean d() {
        return false;
    }

    static {
        INSTANCE = new DefaultDecaySpec();
    }
}
