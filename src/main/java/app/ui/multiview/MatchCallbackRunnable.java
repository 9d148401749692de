/*
 * Binds a MatchInfo to a Function1 so the pair can run later with no arguments. Whatever the id,
 * it passes the same match to the same function and returns Unit.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MatchCallbackRunnable implements Function0 {
    public final int $r8$classId;
    public final MatchInfo f$0;
    public final Function1 f$1;

    /**
     * The function comes first in the argument list but is stored in f$1, and the match in f$0.
     * invoke reads them by those field names.
     */
    public MatchCallbackRunnable(Function1 function1, MatchInfo matchInfo, int i) {
        this.$r8$classId = i;
        this.f$1 = function1;
        this.f$0 = matchInfo;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MatchInfo matchInfo = this.f$0;
        Function1 function1 = this.f$1;
        switch (i) {
            case 0:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
            default:
                function1.invoke(matchInfo);
                return Unit.INSTANCE;
        }
    }
}
