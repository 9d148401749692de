/*
 * Builds a subcompose layout over a captured scroll state. On each run that passes the composer
 * check, it remembers a coroutine scope and then a ScrollFlingState built from the scroll state,
 * that scope and a motion spec. It also remembers a SubcomposeContent built from the height,
 * header, body, click callback, fling state and flags. Each remembered value is rebuilt only when
 * the slot is empty or one of its checked inputs reports a change. The result is emitted through
 * SubcomposeLayout with a modifier chain that applies ScrollKt.a to the scroll state.
 */
package app.ui2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import app.ui.SubcomposeContent;

public final class ScrollableSubcomposeContent implements fe.e_2 {
    public final float maxHeight;
    public final fe.e_2 header;
    public final fe.e_2 body;
    public final fe.f_2 onItemClick;
    public final int changedFlags;
    public final w.i2_2 scrollState;

    public ScrollableSubcomposeContent(w.i2_2 scrollState, float maxHeight, fe.e_2 header, fe.e_2 body, fe.f_2 onItemClick, int changedFlags) {
        this.scrollState = scrollState;
        this.maxHeight = maxHeight;
        this.header = header;
        this.body = body;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object changed) {
        o1.l composer = (o1.l) obj;
        int flags = ((Number) changed).intValue();
        ComposerImpl impl = (ComposerImpl) composer;
        // As in the other bodies, the layout is built only when impl.c0 returns true; otherwise
        // impl.f0 is called.
        if (!impl.c0(flags & 1, (flags & 3) != 2)) {
            impl.f0();
        } else {
            Object scope = impl.X();
            o1.e_2 empty = o1.k.a;
            // A new scope is created and stored only when the slot value equals o1.k.a, so later
            // runs reuse the same scope object.
            if (scope == empty) {
                scope = EffectsKt.a(wd.i_2.m, impl);
                impl.y0(scope);
            }
            re.y_2 scope2 = (re.y_2) scope;
            u.x_2 scrollFlingSpec = MotionSchemeKt.value(n1.s0_2.DefaultSpatial, impl, 6);
            w.i2_2 scrollState = this.scrollState;
            // The non-short-circuit | makes both impl.i calls run on every pass; || would skip the
            // second check once the first reported a change.
            boolean changedState = impl.i(scrollState) | impl.i(scope2);
            Object remembered = impl.X();
            if (changedState || remembered == empty) {
                // The motion spec is not among the checked inputs, so a changed spec alone does
                // not rebuild the fling state.
                remembered = new ScrollFlingState(scrollState, scope2, scrollFlingSpec);
                impl.y0(remembered);
            }
            ScrollFlingState scrollFlingState = (ScrollFlingState) remembered;
            d2.t_2 scrollModifier = h2.h_2.d(android.support.v4.media.session.b_2.F(ScrollKt.a(e0.g3.z(e0.g3.f(d2.q_2.m, 1.0F), d2.d_2.p, 2), scrollState, false)));
            float height = this.maxHeight;
            fe.e_2 header = this.header;
            fe.e_2 body = this.body;
            fe.f_2 onItemClick = this.onItemClick;
            // All six checks are evaluated on every run, and any one reporting a change rebuilds
            // the measure policy.
            boolean changedContent = impl.f(height) | impl.i(header) | impl.i(body) | impl.i(onItemClick) | impl.k(scrollFlingState) | impl.g(this.changedFlags);
            Object measurePolicy = impl.X();
            if (changedContent || measurePolicy == empty) {
                // The constructor reads the fields directly while the checks above used locals
                // copied from them; both hold the same values at this point.
                Object content = new SubcomposeContent(this.maxHeight, this.header, this.body, scrollFlingState, this.changedFlags, this.onItemClick, 2);
                impl.y0(content);
                measurePolicy = content;
            }
            // The remembered object is cast to fe.e_2 here, so the slot must hold the
            // SubcomposeContent stored above.
            SubcomposeLayoutKt.SubcomposeLayout(scrollModifier, (fe.e_2) measurePolicy, impl, 0, 0);
        }
        return sd.a0_2.a;
    }
}
