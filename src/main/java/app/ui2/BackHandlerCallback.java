/*
 * Adapts back-navigation callbacks to coroutines. Hooks a, c and d each launch a coroutine on the
 * stored scope and pass this callback (and, for c and d, the back event) so the coroutine body can
 * read backState. Hook b calls onBack directly.
 */
package app.ui2;

import app.ui2.v8_2;

public final class BackHandlerCallback extends d.v_2 {
    public final re.y_2 coroutineScope;
    public final u.b_2 backState;
    public final a0.e3_2 onBack;

    public BackHandlerCallback(boolean enabled, re.y_2 coroutineScope, u.b_2 backState, a0.e3_2 onBack) {
        super(enabled);
        this.coroutineScope = coroutineScope;
        this.backState = backState;
        this.onBack = onBack;
    }

    @Override
    public final void a() {
        re.a0_2.v(this.coroutineScope, null, null, new a0.n3_2(this, null, 14), 3);
    }

    @Override
    public final void b() {
        this.onBack.invoke();
    }

    @Override
    public final void c(d.a_2 backEvent) {
        // Hooks c and d build the same v8_2 coroutine and differ only in its last argument, 0 here
        // and 1 in d, which selects the body that runs.
        re.a0_2.v(this.coroutineScope, null, null, new v8_2(this, backEvent, null, 0), 3);
    }

    @Override
    public final void d(d.a_2 backEvent) {
        re.a0_2.v(this.coroutineScope, null, null, new v8_2(this, backEvent, null, 1), 3);
    }
}
