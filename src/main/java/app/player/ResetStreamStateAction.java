package app.player;

import flow.StateFlowImpl;

import functions.Function0;

import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import stdlib.Unit;

/**
 * Variant 0 rewrites the player UI state through copy. Any other variant calls resetFilters on the
 * view model instead.
 */
public final class ResetStreamStateAction implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;

    public ResetStreamStateAction(MainViewModel mainViewModel, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                StateFlowImpl stateFlow = this.viewModel.uiState;
                // The new state is built from the value read just before, so an update made
                // between that read and updateState is overwritten.
                stateFlow.updateState(null, PlayerUiState.copy((PlayerUiState) stateFlow.getValue(), false, null, null, null, false, false, false, false, null, null, false, null, null, false, null, null, false, false, false, false, null, null, false, null, 0, null, false, null, false, null, null, false, null, null, false, 0, false, null, false, false, false, null, null, null, false, false, false, null, 1610612735, 1048575));
                break;
            default:
                this.viewModel.resetFilters();
                break;
        }
        return Unit.INSTANCE;
    }
}
