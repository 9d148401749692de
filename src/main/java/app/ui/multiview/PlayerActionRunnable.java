package app.ui.multiview;

import flow.StateFlowImpl;

import functions.Function0;

import core.Unit;

/**
 * No-argument action bound to one MatchNavigator. $r8$classId picks a fixed navigator call with a
 * fixed argument; for example, 7 calls setTileCount(2) and 13 calls setTileCount(3).
 */
public final class PlayerActionRunnable implements Function0 {
    public final int $r8$classId;
    public final MatchNavigator f$0;

    public PlayerActionRunnable(MatchNavigator matchNavigator, int i) {
        this.$r8$classId = i;
        this.f$0 = matchNavigator;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MatchNavigator matchNavigator = this.f$0;
        switch (i) {
            // Several ids share an action: 0, 2 and 27 all call setLayout(1), and 3, 5 and 22 all
            // call setFullscreenSlot(2). Changing one case leaves the others as they were.
            case 0:
                matchNavigator.setLayout(1);
                break;
            case 1:
                matchNavigator.setFocusedSlot(1);
                break;
            case 2:
                matchNavigator.setLayout(1);
                break;
            case 3:
                matchNavigator.setFullscreenSlot(2);
                break;
            case 4:
                matchNavigator.setLayout(0);
                break;
            case 5:
                matchNavigator.setFullscreenSlot(2);
                break;
            case 6:
                matchNavigator.setAudioSlot(2);
                break;
            case 7:
                matchNavigator.setTileCount(2);
                break;
            case 8:
                matchNavigator.setLayout(2);
                break;
            case 9:
                matchNavigator.setFocusedSlot(2);
                break;
            case 10:
                matchNavigator.setFullscreenSlot(3);
                break;
            case 11:
                matchNavigator.setFullscreenSlot(3);
                break;
            case 12:
                matchNavigator.setAudioSlot(3);
                break;
            case 13:
                matchNavigator.setTileCount(3);
                break;
            case 14:
                matchNavigator.setLayout(3);
                break;
            case 15:
                matchNavigator.setFocusedSlot(3);
                break;
            case 16:
                // Case 16 bypasses the navigator setters. It copies the current MultiViewUiState
                // with 831 as the last argument and pushes the copy through updateState.
                StateFlowImpl stateFlow = matchNavigator.state;
                stateFlow.updateState(null, MultiViewUiState.copy((MultiViewUiState) stateFlow.getValue(), null, 0, null, 0, null, false, null, null, null, 831));
                break;
            case 17:
                matchNavigator.setFullscreenSlot(0);
                break;
            case 18:
                matchNavigator.setFullscreenSlot(0);
                break;
            case 19:
                matchNavigator.setAudioSlot(0);
                break;
            case 20:
                matchNavigator.setTileCount(0);
                break;
            case 21:
                matchNavigator.setLayout(0);
                break;
            case 22:
                matchNavigator.setFullscreenSlot(2);
                break;
            case 23:
                matchNavigator.setFullscreenSlot(1);
                break;
            case 24:
                matchNavigator.setFullscreenSlot(1);
                break;
            case 25:
                matchNavigator.setAudioSlot(1);
                break;
            case 26:
                matchNavigator.setTileCount(1);
                break;
            case 27:
                matchNavigator.setLayout(1);
                break;
            case 28:
                matchNavigator.setFocusedSlot(1);
                break;
            // Ids above 28 land here and call setAudioSlot(2), the same action as id 6.
            default:
                matchNavigator.setAudioSlot(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
