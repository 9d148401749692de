/*
 * Stateless d2.u_2 that always reports 1f from w() and hands key lookup and context combining to
 * p1.m0_2 helpers, while p calls operation once with initial and itself.
 */
package app.core;

public final class IdentityDensity implements d2.u_2 {

    public IdentityDensity() {
    }

    @Override
    public final wd.f_2 d(wd.g_2 key) {
        return p1.m0_2.g(this, key);
    }

    @Override
    public final wd.h_2 j(wd.g_2 key) {
        return p1.m0_2.p(this, key);
    }

    @Override
    public final wd.h_2 o(wd.h_2 context) {
        return p1.m0_2.r(this, context);
    }

    @Override
    public final Object p(fe.e_2 operation, Object initial) {
        return operation.j(initial, this);
    }

    @Override
    public final float w() {
        return 1f;
    }
}
