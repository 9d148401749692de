/*
 * Turns an action id into one MatchNavigator call on a fixed slot, so a single Function0 class can
 * back every button of a four-slot grid; invoke always returns Unit. Ids run in blocks per slot,
 * in the order focus, focus, toggle mute, clear, give audio, then open picker. The blocks are 0–5
 * for slot 0, 13–18 for slot 1, 19–24 for slot 2 and 25 onward for slot 3. Ids 6–12 sit between
 * the first two blocks.
 */
package app.ui.multiview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TileAction implements Function0 {
    public final int actionId;
    public final MatchNavigator target;

    public TileAction(MatchNavigator matchNavigator, int actionId) {
        this.actionId = actionId;
        this.target = matchNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MatchNavigator matchNavigator = this.target;
        // Slot indices are constants in each case, never derived from the id, so moving a button
        // to another slot means changing its id.
        switch (this.actionId) {
            case 0:
                matchNavigator.focusTile(0);
                return unit;
            case 1:
                matchNavigator.focusTile(0);
                return unit;
            case 2:
                matchNavigator.toggleTileMute(0);
                return unit;
            case 3:
                matchNavigator.clearTile(0);
                return unit;
            case 4:
                matchNavigator.setAudioTile(0);
                return unit;
            // Like 18 and 24 in the later slots' runs, 5 opens slot 0's picker; 11 gives audio to
            // slot 2.
            case 5:
                matchNavigator.openTilePicker(0);
                return unit;
            // Ids 6 to 10 repeat the slot 0 sequence of ids 0 to 4 exactly.
            case 6:
                matchNavigator.focusTile(0);
                return unit;
            case 7:
                matchNavigator.focusTile(0);
                return unit;
            case 8:
                matchNavigator.toggleTileMute(0);
                return unit;
            case 9:
                matchNavigator.clearTile(0);
                return unit;
            case 10:
                matchNavigator.setAudioTile(0);
                return unit;
            case 11:
                matchNavigator.setAudioTile(2);
                return unit;
            case 12:
                // The only id with no slot; togglePlayPause takes no argument.
                matchNavigator.togglePlayPause();
                return unit;
            case 13:
                matchNavigator.focusTile(1);
                return unit;
            case 14:
                matchNavigator.focusTile(1);
                return unit;
            case 15:
                matchNavigator.toggleTileMute(1);
                return unit;
            case 16:
                matchNavigator.clearTile(1);
                return unit;
            case 17:
                matchNavigator.setAudioTile(1);
                return unit;
            case 18:
                matchNavigator.openTilePicker(1);
                return unit;
            case 19:
                matchNavigator.focusTile(2);
                return unit;
            case 20:
                matchNavigator.focusTile(2);
                return unit;
            case 21:
                matchNavigator.toggleTileMute(2);
                return unit;
            case 22:
                matchNavigator.clearTile(2);
                return unit;
            case 23:
                matchNavigator.setAudioTile(2);
                return unit;
            case 24:
                matchNavigator.openTilePicker(2);
                return unit;
            case 25:
                matchNavigator.focusTile(3);
                return unit;
            case 26:
                matchNavigator.focusTile(3);
                return unit;
            case 27:
                matchNavigator.toggleTileMute(3);
                return unit;
            case 28:
                matchNavigator.clearTile(3);
                return unit;
            // Slot 3's block has no picker case. The default, reached by 29 and by any id above 29
            // or below 0, gives slot 3 the audio.
            default:
                matchNavigator.setAudioTile(3);
                return unit;
        }
    }
}
