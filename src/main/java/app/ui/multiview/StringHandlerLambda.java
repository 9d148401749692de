package app.ui.multiview;

import flow.StateFlowImpl;

import functions.Function1;

import internal.Intrinsics;

import core.Unit;

/**
 * Handles a string from the UI. Ids 0 and 2 apply it as the sport filter, and id 1 stores it in
 * the UI state through copy.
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
        String it = (String) obj;
        switch (i) {
            case 0:
                // A null string fails here, before the navigator is touched.
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.selectSportFilter(it);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.getClass();
                StateFlowImpl stateFlow = viewModel.state;
                // The string is passed as the last field argument of copy, with 511 as the final
                // argument. The current value is read and replaced through updateState.
                stateFlow.updateState(null, MultiViewUiState.copy((MultiViewUiState) stateFlow.getValue(), null, 0, null, 0, null, false, null, null, it, 511));
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.selectSportFilter(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
