/*
 * Maps an integer action id to one MatchNavigator call, so a single class can serve many
 * no-argument callbacks; invoke always returns Unit. Several ids repeat the same call: 1, 2, 7, 8
 * and 15 all focus slot 0. Only ids 0, 6, 12, 13 and 14 touch slot 3. Any id outside 0 to 19,
 * negatives included, calls retry.
 */
package app.ui.multiview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEventAction implements Function0 {
    public final int actionId;
    public final MatchNavigator viewModel;

    public ScreenEventAction(MatchNavigator matchNavigator, int actionId) {
        this.actionId = actionId;
        this.viewModel = matchNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MatchNavigator matchNavigator = this.viewModel;
        // The id is fixed at construction, so each instance always performs the same call; a
        // different action needs a new instance.
        switch (this.actionId) {
            case 0:
                matchNavigator.openTilePicker(3);
                return unit;
            case 1:
                matchNavigator.focusTile(0);
                return unit;
            case 2:
                matchNavigator.focusTile(0);
                return unit;
            case 3:
                matchNavigator.toggleTileMute(0);
                return unit;
            case 4:
                matchNavigator.clearTile(0);
                return unit;
            case 5:
                matchNavigator.setAudioTile(0);
                return unit;
            case 6:
                matchNavigator.focusTile(3);
                return unit;
            case 7:
                matchNavigator.focusTile(0);
                return unit;
            case 8:
                matchNavigator.focusTile(0);
                return unit;
            case 9:
                matchNavigator.toggleTileMute(0);
                return unit;
            case 10:
                matchNavigator.clearTile(0);
                return unit;
            case 11:
                // togglePlayPause takes no slot index, unlike every other case here except 19 and
                // the default.
                matchNavigator.togglePlayPause();
                return unit;
            case 12:
                matchNavigator.toggleTileMute(3);
                return unit;
            case 13:
                matchNavigator.clearTile(3);
                return unit;
            case 14:
                matchNavigator.setAudioTile(3);
                return unit;
            case 15:
                matchNavigator.focusTile(0);
                return unit;
            case 16:
                matchNavigator.toggleTileMute(0);
                return unit;
            case 17:
                matchNavigator.clearTile(0);
                return unit;
            case 18:
                matchNavigator.setAudioTile(0);
                return unit;
            case 19:
                // Toggles the quad fullscreen layout
                matchNavigator.toggleQuadFullscreen();
                return unit;
            default:
                // Every unmatched id lands here, so a new action needs its own case above default,
                // or its id will trigger retry instead.
                matchNavigator.retry();
                return unit;
        }
    }
}
