/*
 * Wraps a MatchNavigator call that takes a slot index as a no-argument function returning Unit.
 * actionId picks the call: 0 focuses the slot, 1 toggles its mute, and any other id gives the slot
 * the audio and then toggles play/pause.
 */
package app.ui.multiview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntArgAction implements Function0 {
    public final int actionId;
    public final MatchNavigator target;
    public final Integer value;

    public IntArgAction(MatchNavigator matchNavigator, Integer num, int actionId) {
        this.actionId = actionId;
        this.target = matchNavigator;
        this.value = num;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                // value is unboxed only when invoke runs, so a null value builds fine but throws
                // NullPointerException on invoke.
                this.target.focusTile(this.value.intValue());
                return unit;
            case 1:
                this.target.toggleTileMute(this.value.intValue());
                return unit;
            default:
                MatchNavigator matchNavigator = this.target;
                matchNavigator.setAudioTile(this.value.intValue());
                matchNavigator.togglePlayPause();
                return unit;
        }
    }
}
