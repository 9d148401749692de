/*
 * Takes a String and hands it to selectSportFilter on a captured MatchNavigator, returning Unit.
 * The three branches are identical.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Handles a string from the UI: every id applies it as the sport filter.
 */
public final class StringHandlerLambda implements Function1 {
    public final int $r8$classId;
    public final MatchNavigator f$0;

    public StringHandlerLambda(MatchNavigator matchNavigator, int i) {
        this.$r8$classId = i;
        this.f$0 = matchNavigator;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        MatchNavigator viewModel = this.f$0;
        // A non-String fails this cast. A null passes it but is rejected by checkNotNullParameter
        // before the navigator is touched.
        String it = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.selectSportFilter(it);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.selectSportFilter(it);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.selectSportFilter(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
