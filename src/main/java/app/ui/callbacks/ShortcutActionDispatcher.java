/*
 * Runs the steps tied to a tour step's shortcut. It calls onOpen, then onLoad, then at most one
 * optional follow-up chosen by the step's id. The two leading callbacks run on every invoke and
 * are not checked for null, while each follow-up is skipped when it is null.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.TourStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShortcutActionDispatcher implements Function0 {
    public final Function0 onOpen;
    public final Function0 onLoad;
    public final TourStep config;
    public final Function0 onVoiceSearch;
    public final Function0 onChannelSwitcher;
    public final Function0 onSportsFinder;
    public final Function0 onSettingsTuning;
    public final Function0 onLiveSupport;

    public ShortcutActionDispatcher(Function0 onOpen, Function0 onLoad, TourStep config, Function0 onVoiceSearch, Function0 onChannelSwitcher, Function0 onSportsFinder, Function0 onSettingsTuning, Function0 onLiveSupport) {
        this.onOpen = onOpen;
        this.onLoad = onLoad;
        this.config = config;
        this.onVoiceSearch = onVoiceSearch;
        this.onChannelSwitcher = onChannelSwitcher;
        this.onSportsFinder = onSportsFinder;
        this.onSettingsTuning = onSettingsTuning;
        this.onLiveSupport = onLiveSupport;
    }

    @Override
    public final Object invoke() {
        // onOpen and onLoad always finish before any follow-up. For voice_search, for example, the
        // sequence is onOpen, onLoad, onVoiceSearch.
        this.onOpen.invoke();
        this.onLoad.invoke();
        // Runs the follow-up action for the selected shortcut, if one was given
        switch (this.config.id) {
            case "voice_search": {
                if (this.onVoiceSearch != null) {
                    this.onVoiceSearch.invoke();
                }
                break;
            }
            case "channel_switcher": {
                if (this.onChannelSwitcher != null) {
                    this.onChannelSwitcher.invoke();
                }
                break;
            }
            case "sports_finder": {
                if (this.onSportsFinder != null) {
                    this.onSportsFinder.invoke();
                }
                break;
            }
            case "settings_tuning": {
                if (this.onSettingsTuning != null) {
                    this.onSettingsTuning.invoke();
                }
                break;
            }
            case "live_support": {
                if (this.onLiveSupport != null) {
                    this.onLiveSupport.invoke();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
