/*
 * Coroutine body for StreamProxy that refreshes its event store. j builds a fresh instance through
 * r and then runs t with the unit value; t passes its argument to od.d_2.I and then calls
 * EventStore.refresh on the owner's store. Variant 0 is launched from StreamProxy.start and
 * variant 1 from runProxyLoop; both variants take the same steps.
 */
package app.proxy;

import re.y_2;

import sd.a0_2;

public final class ProxyLifecycleContinuation extends yd.i_2 implements fe.e_2 {
    public final int variant;
    public final StreamProxy owner;


    public ProxyLifecycleContinuation(StreamProxy streamProxy, wd.c_2 continuation, int i) {
        // 2 is the number of arguments j receives: the scope and the continuation.
        super(2, continuation);
        this.variant = i;
        this.owner = streamProxy;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        final int variant = this.variant;
        y_2 eventLoopScope = (y_2) obj;
        wd.c_2 som = (wd.c_2) obj2;
        switch (variant) {
            case 0: {
                // Runs a new instance bound to the given completion rather than this one, so this
                // object can be launched more than once.
                ProxyLifecycleContinuation holder = (ProxyLifecycleContinuation) r(eventLoopScope, som);
                a0_2 unit = a0_2.a;
                holder.t(unit);
                return unit;
            }
            default: {
                ProxyLifecycleContinuation holder = (ProxyLifecycleContinuation) r(eventLoopScope, som);
                a0_2 unit = a0_2.a;
                holder.t(unit);
                return unit;
            }
        }
    }

    @Override
    public final wd.c_2 r(Object value, wd.c_2 completion) {
        switch (variant) {
            case 0:
                // Keeps the variant and owner so the copy behaves like the original.
                return new ProxyLifecycleContinuation(owner, completion, 0);
            default:
                return new ProxyLifecycleContinuation(owner, completion, 1);
        }
    }

    @Override
    public final Object t(Object obj) {
        final int variant = this.variant;
        a0_2 unit = a0_2.a;
        final StreamProxy owner = this.owner;
        switch (variant) {
            case 0: {
                xd.a_2 coroutineSingletons = xd.a_2.COROUTINE_SUSPENDED;
                // The resume value goes through od.d_2.I before any work is done.
                od.d_2.I(obj);
                // Refreshes the owner's event store and completes with unit without suspending.
                EventStore.refresh(owner.eventStore);
                return unit;
            }
            default: {
                xd.a_2 coroutineSingletons2 = xd.a_2.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                EventStore.refresh(owner.eventStore);
                return unit;
            }
        }
    }

}
