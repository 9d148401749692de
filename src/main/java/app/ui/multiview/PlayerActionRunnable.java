/*
 * Runs one fixed tile command on a captured MatchNavigator and returns Unit. The command is one of
 * set the audio tile, open the tile picker, focus, toggle mute or clear, for a tile index from 0
 * to 3, or else close the stream selection. The id is set at construction, so an instance repeats
 * the same call every time it runs.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * No-argument action bound to one MatchNavigator. $r8$classId picks a fixed navigator call with a
 * fixed argument; for example, 7 calls clearTile(2) and 13 calls clearTile(3).
 */
public final class PlayerActionRunnable implements Function0 {
    /**
     * Repeats besides those noted below: audio tile 0 for ids 4 and 21, picker 1 for ids 1 and 28,
     * focus 3 for ids 10 and 11, focus 0 for ids 17 and 18, and focus 1 for ids 23 and 24.
     */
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
            // call focusTile(2). Changing one case leaves the others as they were.
            case 0:
                // Ids 0, 2 and 27 all call setAudioTile(1).
                matchNavigator.setAudioTile(1);
                break;
            case 1:
                matchNavigator.openTilePicker(1);
                break;
            case 2:
                matchNavigator.setAudioTile(1);
                break;
            case 3:
                matchNavigator.focusTile(2);
                break;
            case 4:
                matchNavigator.setAudioTile(0);
                break;
            case 5:
                matchNavigator.focusTile(2);
                break;
            case 6:
                // Per-tile blocks follow the order mute, clear, audio, picker. Tile 2 uses ids 6
                // to 9, tile 3 ids 12 to 15, tile 0 ids 19 to 21 (no picker id), and tile 1 ids 25
                // to 28.
                matchNavigator.toggleTileMute(2);
                break;
            case 7:
                matchNavigator.clearTile(2);
                break;
            case 8:
                matchNavigator.setAudioTile(2);
                break;
            case 9:
                matchNavigator.openTilePicker(2);
                break;
            case 10:
                matchNavigator.focusTile(3);
                break;
            case 11:
                matchNavigator.focusTile(3);
                break;
            case 12:
                matchNavigator.toggleTileMute(3);
                break;
            case 13:
                matchNavigator.clearTile(3);
                break;
            case 14:
                matchNavigator.setAudioTile(3);
                break;
            case 15:
                matchNavigator.openTilePicker(3);
                break;
            case 16:
                // Case 16 closes the stream selection (match and slot cleared).
                matchNavigator.closeStreamSelection();
                break;
            case 17:
                matchNavigator.focusTile(0);
                break;
            case 18:
                matchNavigator.focusTile(0);
                break;
            case 19:
                matchNavigator.toggleTileMute(0);
                break;
            case 20:
                matchNavigator.clearTile(0);
                break;
            case 21:
                matchNavigator.setAudioTile(0);
                break;
            case 22:
                matchNavigator.focusTile(2);
                break;
            case 23:
                matchNavigator.focusTile(1);
                break;
            case 24:
                matchNavigator.focusTile(1);
                break;
            case 25:
                matchNavigator.toggleTileMute(1);
                break;
            case 26:
                matchNavigator.clearTile(1);
                break;
            case 27:
                matchNavigator.setAudioTile(1);
                break;
            case 28:
                matchNavigator.openTilePicker(1);
                break;
            // Ids above 28 land here and call toggleTileMute(2), the same action as id 6.
            default:
                matchNavigator.toggleTileMute(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
