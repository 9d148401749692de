/*
 * Passes the id of a captured SportsSite to a Function1 each time it runs, then returns Unit. Both
 * branches do the same thing, and the site's id is read at call time, not at construction.
 */
package app.ui.multiview;

import app.sports.SportsSite;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StringValueRunnable implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final SportsSite f$1;

    /**
     * Only the site's id field is ever used from the stored site.
     */
    public StringValueRunnable(Function1 function1, SportsSite sportsSite, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = sportsSite;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Function1 function1 = this.f$0;
        SportsSite sportsSite = this.f$1;
        switch (i) {
            case 0:
                function1.invoke(sportsSite.id);
                return Unit.INSTANCE;
            default:
                function1.invoke(sportsSite.id);
                return Unit.INSTANCE;
        }
    }
}
