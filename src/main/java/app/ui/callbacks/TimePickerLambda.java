/*
 * Two composable bodies are chosen by which constructor ran. Mode 0 draws a sports site's name as
 * small text, with its colour read from a state holder and its weight chosen by enabled. Mode 1
 * lays out dial numbers from a list owner, attaching a remembered per-position semantics callback
 * to each. Depending on the holder's e() and f(), it may also add an inner-circle element. Each
 * body runs only when impl.c0 returns true and otherwise calls impl.f0.
 */
package app.ui.callbacks;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.sports.SportsSite;

import app.ui.k6_2;

import app.ui2.b8_2;
import app.ui2.lj;

import o1.x2_2;

public final class TimePickerLambda implements fe.e_2 {
    /**
     * 0 comes from the SportsSite constructor and 1 from the dial constructor. Any non-zero value
     * takes the dial branch.
     */
    public final int mode;
    /**
     * items and selection hold different types per mode: a SportsSite and an x2_2 state in mode 0,
     * an r.z_2 list owner and a j1.h_2 holder in mode 1.
     */
    public final Object items;
    public final boolean enabled;
    public final Object selection;

    public TimePickerLambda(SportsSite items, boolean enabled, x2_2 selection) {
        this.mode = 0;
        this.items = items;
        this.enabled = enabled;
        this.selection = selection;
    }

    public TimePickerLambda(r.z_2 items, j1.h_2 selection, boolean enabled) {
        this.mode = 1;
        this.items = items;
        this.selection = selection;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object value, Object changed) {
        int mode = this.mode;
        sd.a0_2 unit = sd.a0_2.a;
        switch (mode) {
            case 0: {
                o1.l composer = (o1.l) value;
                int intValue = ((Number) changed).intValue();
                // bl is true unless the low two bits equal 2, so 6 (binary 110) gives false and 7
                // gives true. key is the lowest bit.
                boolean bl = (intValue & 3) != 2;
                int key = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.c0(key, bl)) {
                    SportsSite sportsSite = (SportsSite) this.items;
                    String str = sportsSite.name;
                    boolean z = this.enabled;
                    x2_2 state = (x2_2) this.selection;
                    // The state's value is unwrapped to its raw long field a and passed to Text
                    // right after the modifier.
                    long j = ((k2.t_2) state.getValue()).a;
                    long fontSize = tf.g_2.B(11);
                    // enabled picks weight s when true and q otherwise.
                    s3.l weight = z ? s3.l.s : s3.l.q;
                    TextKt.Text_Nvy7gAk(str, e0.b_2.x(d2.q_2.m, 12, 6), j, null, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24624, 0, 262056);
                } else {
                    impl.f0();
                }
                return unit;
            }
            default: {
                o1.l composer = (o1.l) value;
                int intValue = ((Number) changed).intValue();
                j1.h_2 cdr = (j1.h_2) this.selection;
                lj intStateHolder = cdr.a;
                boolean bl = (intValue & 3) != 2;
                int key = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.c0(key, bl)) {
                    impl.n0(1866272144);
                    r.z_2 listOwner = (r.z_2) this.items;
                    // The count b is read once before the loop, and c(i) supplies each dial value.
                    int intValue2 = listOwner.b;
                    // When f() is true and e() is not 1, each value becomes value % 12, so 12
                    // shows as 0 and 15 as 3. Otherwise the value is used as is.
                    for (int i = 0; i < intValue2; i++) {
                        // 12-hour display wraps the dial values
                        int number = intStateHolder.f() && intStateHolder.e() != 1 ? listOwner.c(i) % 12 : listOwner.c(i);
                        boolean z = this.enabled;

                        // A new semantics callback for position i is built only when g(i) reports
                        // a change or the slot holds the o1.k.a empty marker. Otherwise the stored
                        // one is reused.
                        boolean slotChanged = impl.g(i);
                        Object remembered = impl.X();
                        if (slotChanged || remembered == o1.k.a) {
                            remembered = new j1.g4_2(i, 1);
                            impl.y0(remembered);
                        }
                        d2.t_2 modifier2 = l3.q_2.b(d2.q_2.m, false, (fe.c_2) remembered);
                        TimePickerKt.o(modifier2, cdr, number, z, impl);
                    }
                    // Each n0 call here is paired with a later u(false) on the same path, so keep
                    // them paired when editing either branch.
                    impl.u(false);
                    // The inner-circle element appears only when e() is 0 and f() is true.
                    // Otherwise only an empty n0/u(false) pair with a different key is emitted.
                    if (intStateHolder.e() == 0 && intStateHolder.f()) {
                        impl.n0(2020585964);
                        d2.t_2 modifier3 = d2.q_2.m;
                        d2.t_2 modifier4 = b3.b0_2.j(modifier3, b8_2.InnerCircle);
                        d2.t_2 modifier5 = e0.g3.q(modifier4, n1.f2_2.b);
                        n0.h_2 shape = n0.i_2.a;
                        d2.t_2 modifier6 = w.p_2.d(modifier5, k2.t_2.j, shape);
                        boolean bl4 = this.enabled;
                        TimePickerKt.n(modifier6, TimePickerKt.b,
                                ComposableLambdaKt.rememberComposableLambda(-1385767514, true, new k6_2(cdr, bl4), impl, 54), impl);
                        impl.u(false);
                    } else {
                        impl.n0(2021505641);
                        impl.u(false);
                    }
                } else {
                    impl.f0();
                }
                return unit;
            }
        }
    }
}
