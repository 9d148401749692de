/*
 * Coroutine body that starts or stops the owning MatchRepository, with index choosing which. j
 * builds a fresh instance through r and runs t straight away, with no suspension point. Indices 0,
 * 3 and 6 start the owner; every other index stops it.
 */
package app.core;

public final class ScopedLaunch extends yd.i_2 implements fe.e_2 {

    public final MatchRepository owner;
    public final int index;
    public ScopedLaunch(MatchRepository owner, wd.c_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        // Each branch passes result to od.d_2.I before touching the owner, then returns sd.a0_2.a.
        switch(this.index) {
            case 0: {
                od.d_2.I(result);
                this.owner.start();
                return sd.a0_2.a;
            }
            case 1: {
                od.d_2.I(result);
                this.owner.stop();
                return sd.a0_2.a;
            }
            case 2: {
                od.d_2.I(result);
                this.owner.stop();
                return sd.a0_2.a;
            }
            case 3: {
                od.d_2.I(result);
                this.owner.start();
                return sd.a0_2.a;
            }
            case 4: {
                od.d_2.I(result);
                this.owner.stop();
                return sd.a0_2.a;
            }
            case 5: {
                od.d_2.I(result);
                this.owner.stop();
                return sd.a0_2.a;
            }
            case 6: {
                od.d_2.I(result);
                this.owner.start();
                return sd.a0_2.a;
            }
            default: {
                od.d_2.I(result);
                this.owner.stop();
                return sd.a0_2.a;
            }
        }
    }

    @Override
    public final wd.c_2 r(Object value, wd.c_2 continuation) {
        // The copy keeps the owner and index but takes the new continuation; value is ignored.
        switch(this.index) {
            case 0: {
                return new ScopedLaunch(this.owner, continuation, 0);
            }
            case 1: {
                return new ScopedLaunch(this.owner, continuation, 1);
            }
            case 2: {
                return new ScopedLaunch(this.owner, continuation, 2);
            }
            case 3: {
                return new ScopedLaunch(this.owner, continuation, 3);
            }
            case 4: {
                return new ScopedLaunch(this.owner, continuation, 4);
            }
            case 5: {
                return new ScopedLaunch(this.owner, continuation, 5);
            }
            case 6: {
                return new ScopedLaunch(this.owner, continuation, 6);
            }
        }
        // Any index above 6, or a negative one, becomes 7, which still stops the owner in t.
        return new ScopedLaunch(this.owner, continuation, 7);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        // scope is cast to re.y_2 but otherwise unused; the fresh instance runs once with
        // sd.a0_2.a as its result.
        return ((ScopedLaunch)this.r(((re.y_2)scope), ((wd.c_2)continuation))).t(sd.a0_2.a);
    }
}
