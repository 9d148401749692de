/*
 * Turns Compose key events on the video player screen into playback, navigation and menu actions.
 * It returns true when it consumes an event and false to let other handlers see it. It branches on
 * whether the overlay menu shows, then on the key action, then on whether the channel grid shows.
 * Plain values such as index, trackIndex and subtitlesOn are fixed when the handler is built,
 * while MutableState fields are read and written live. So one event's writes are seen by the next,
 * and Center/Enter long presses span key down and key up.
 */
package app.player;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VideoKeyHandler implements kotlin.jvm.functions.Function1 {
    
    /**
     * Optional action; every call site checks it for null and still consumes the key when it is
     * absent.
     */
    public final kotlin.jvm.functions.Function0 onConfirm;
    
    /**
     * Channels that grid slots point into through indexMap; also searched by code when the overlay
     * confirms a channel.
     */
    public final List channels;
    
    public final kotlin.jvm.functions.Function1 onChannelCodeChanged;
    
    /**
     * Switches many keys between list behaviour (items, codes, callbacks) and grid or playback
     * behaviour.
     */
    public final boolean isListMode;
    
    /**
     * Candidates for up/down stepping; nextUnvisitedItem receives these along with index, a
     * direction of -1 or 1, and visitedIds.
     */
    public final List items;
    
    public final int index;
    
    public final Set visitedIds;
    
    public final kotlin.jvm.functions.Function1 onItemSelected;
    
    /**
     * Maps a grid slot number (the focusState value) to a position in channels. A release in list
     * mode overwrites the focused slot's entry with trackIndex.
     */
    public final java.util.List indexMap;
    
    public final kotlin.jvm.functions.Function1 onOverlayVisibleChanged;
    
    public final Channel currentChannel;
    
    /**
     * Codes that left/right cycle through in list mode, with wrap-around, starting from
     * selectedCode.
     */
    public final List codes;
    
    public final kotlin.jvm.functions.Function1 onCodeSelected;
    
    public final ExoPlayer player;
    
    public final kotlin.jvm.functions.Function0 onSearch;
    
    public final kotlin.jvm.functions.Function1 onFullscreenToggled;
    
    public final boolean isFullscreen;
    
    public final kotlin.jvm.functions.Function1 onSubtitlesToggled;
    
    public final boolean subtitlesOn;
    
    public final int trackIndex;
    
    public final kotlin.jvm.functions.Function1 onTrackIndexSelected;
    
    public final androidx.compose.runtime.MutableState overlayVisible;
    
    /**
     * Holds the overlay menu's current entry, 0 to 3, read and written through
     * getAspectMode/setAspectMode. Each time the overlay opens, this resets to 0.
     */
    public final androidx.compose.runtime.MutableState aspectMode;
    
    public final androidx.compose.runtime.MutableState channelListVisible;
    
    /**
     * Grid layout string; only "2x1" and "2x2" are produced here, and the menu toggles between
     * them.
     */
    public final androidx.compose.runtime.MutableState aspectRatio;
    
    public final androidx.compose.runtime.MutableState selectedChannel;
    
    /**
     * Focused grid slot: 0 and 1 on the top row, 2 and 3 on the bottom row in a "2x2" layout.
     */
    public final androidx.compose.runtime.MutableIntState focusState;
    
    /**
     * Time of the first Center/Enter down in milliseconds; release sets it back to 0.
     */
    public final androidx.compose.runtime.MutableState lastKeyDownTime;
    
    /**
     * Set once a hold passes the threshold, so repeats open the menu only once and the release
     * does not also act as a click.
     */
    public final androidx.compose.runtime.MutableState longPressTriggered;
    
    public final androidx.compose.runtime.MutableState selectedCode;
    
    /**
     * Boolean, int and list arguments are captured once, so a new handler is needed when they
     * change; MutableState arguments stay live.
     */
    public VideoKeyHandler(kotlin.jvm.functions.Function0 $onConfirm, List $channels, kotlin.jvm.functions.Function1 $onChannelCodeChanged, boolean $isListMode, List $items, int $index, Set $visitedIds, kotlin.jvm.functions.Function1 $onItemSelected, java.util.List $indexMap, kotlin.jvm.functions.Function1 $onOverlayVisibleChanged, Channel $currentChannel, List $codes, kotlin.jvm.functions.Function1 $onCodeSelected, ExoPlayer $player, kotlin.jvm.functions.Function0 $onSearch, kotlin.jvm.functions.Function1 $onFullscreenToggled, boolean $isFullscreen, kotlin.jvm.functions.Function1 $onSubtitlesToggled, boolean $subtitlesOn, int $trackIndex, kotlin.jvm.functions.Function1 $onTrackIndexSelected, androidx.compose.runtime.MutableState $overlayVisible, androidx.compose.runtime.MutableState $aspectMode, androidx.compose.runtime.MutableState $channelListVisible, androidx.compose.runtime.MutableState $aspectRatio, androidx.compose.runtime.MutableState $selectedChannel, androidx.compose.runtime.MutableIntState $focusState, androidx.compose.runtime.MutableState $lastKeyDownTime, androidx.compose.runtime.MutableState $longPressTriggered, androidx.compose.runtime.MutableState $selectedCode) {
        this.onConfirm = $onConfirm;
        this.channels = $channels;
        this.onChannelCodeChanged = $onChannelCodeChanged;
        this.isListMode = $isListMode;
        this.items = $items;
        this.index = $index;
        this.visitedIds = $visitedIds;
        this.onItemSelected = $onItemSelected;
        this.indexMap = $indexMap;
        this.onOverlayVisibleChanged = $onOverlayVisibleChanged;
        this.currentChannel = $currentChannel;
        this.codes = $codes;
        this.onCodeSelected = $onCodeSelected;
        this.player = $player;
        this.onSearch = $onSearch;
        this.onFullscreenToggled = $onFullscreenToggled;
        this.isFullscreen = $isFullscreen;
        this.onSubtitlesToggled = $onSubtitlesToggled;
        this.subtitlesOn = $subtitlesOn;
        this.trackIndex = $trackIndex;
        this.onTrackIndexSelected = $onTrackIndexSelected;
        this.overlayVisible = $overlayVisible;
        this.aspectMode = $aspectMode;
        this.channelListVisible = $channelListVisible;
        this.aspectRatio = $aspectRatio;
        this.selectedChannel = $selectedChannel;
        this.focusState = $focusState;
        this.lastKeyDownTime = $lastKeyDownTime;
        this.longPressTriggered = $longPressTriggered;
        this.selectedCode = $selectedCode;
    }
    
    @Override
    public final Object invoke(Object keyEventWrapper) {
        // Unwraps the Compose event to the Android KeyEvent; a null native event throws here.
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) keyEventWrapper).getNativeKeyEvent();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
        int keyCode = keyEvent.getKeyCode();
        // Overlay hidden: key down goes through the big switches below, and any other action falls
        // through to the release handling.
        if (!(Boolean) this.overlayVisible.getValue()) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // The channel grid is showing, so the keys navigate slots or items instead of
                // controlling playback.
                if ((Boolean) this.channelListVisible.getValue()) {
                    // "2x1" lays out two slots side by side; "2x2" adds a second row
                    boolean isSingleRow = kotlin.jvm.internal.Intrinsics.areEqual((String) this.aspectRatio.getValue(), "2x1");
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_ESCAPE:
                            // In list mode closing is reported through the callback; otherwise the
                            // grid is hidden locally.
                            if (this.isListMode) {
                                this.onOverlayVisibleChanged.invoke(Boolean.FALSE);
                            } else {
                                this.channelListVisible.setValue(Boolean.FALSE);
                            }
                            return true;
                        case KeyEvent.KEYCODE_MENU:
                            // The focused slot picks an index through indexMap, and getOrNull
                            // gives null if that index is outside channels. For example, focus 2
                            // with indexMap [5,0,3,7] selects channels[3]. A focus value outside
                            // indexMap throws.
                            this.selectedChannel.setValue((Channel) kotlin.collections.CollectionsKt.getOrNull(this.channels, ((Number) this.indexMap.get(this.focusState.getIntValue())).intValue()));
                            this.overlayVisible.setValue(Boolean.TRUE);
                            VideoPlayerScreenKt.setAspectMode(this.aspectMode, 0);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (this.isListMode) {
                                // An empty list still consumes the key without selecting anything.
                                if (!this.items.isEmpty()) {
                                    this.onItemSelected.invoke(VideoPlayerScreenKt.nextUnvisitedItem(this.items, this.index, -1, this.visitedIds));
                                }
                                return true;
                            }
                            // In a single-row layout up does nothing; in two rows it moves slot 2
                            // to 0 and slot 3 to 1.
                            if (!isSingleRow) {
                                int focus = this.focusState.getIntValue();
                                if (focus == 2) {
                                    VideoPlayerScreenKt.setFocusState(this.focusState, 0);
                                } else if (focus == 3) {
                                    VideoPlayerScreenKt.setFocusState(this.focusState, 1);
                                }
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (this.isListMode) {
                                if (!this.items.isEmpty()) {
                                    this.onItemSelected.invoke(VideoPlayerScreenKt.nextUnvisitedItem(this.items, this.index, 1, this.visitedIds));
                                }
                                return true;
                            }
                            // Moves from the top row to the slot below it: 0 to 2 and 1 to 3;
                            // bottom-row slots stay put.
                            if (!isSingleRow) {
                                int focus = this.focusState.getIntValue();
                                if (focus == 0) {
                                    VideoPlayerScreenKt.setFocusState(this.focusState, 2);
                                } else if (focus == 1) {
                                    VideoPlayerScreenKt.setFocusState(this.focusState, 3);
                                }
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT: {
                            if (this.isListMode) {
                                // Not consumed in list mode, so the key passes on to other
                                // handlers.
                                return false;
                            }
                            // With one row there are only two slots, so left always focuses slot
                            // 0.
                            if (isSingleRow) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 0);
                                return true;
                            }
                            int focus = this.focusState.getIntValue();
                            // In two rows left moves 1 to 0 and 3 to 2; the left-column slots 0
                            // and 2 stay put.
                            if (focus == 1) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 0);
                            } else if (focus == 3) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 2);
                            }
                            return true;
                        }
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            if (this.isListMode) {
                                return false;
                            }
                            if (isSingleRow) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 1);
                                return true;
                            }
                            int focus = this.focusState.getIntValue();
                            if (focus == 0) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 1);
                            } else if (focus == 2) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, 3);
                            }
                            return true;
                        }
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            // Holding the key for more than 500 ms opens the overlay menu
                            if (keyEvent.getRepeatCount() == 0) {
                                // The first press, with repeat count 0, starts the timer and
                                // clears any earlier long-press flag.
                                this.lastKeyDownTime.setValue(System.currentTimeMillis());
                                this.longPressTriggered.setValue(Boolean.FALSE);
                            } else if (!(Boolean) this.longPressTriggered.getValue() && System.currentTimeMillis() - ((Number) this.lastKeyDownTime.getValue()).longValue() > 500L) {
                                this.longPressTriggered.setValue(Boolean.TRUE);
                                // Opening from the grid selects the channel under the focused
                                // slot, as MENU does.
                                this.selectedChannel.setValue((Channel) kotlin.collections.CollectionsKt.getOrNull(this.channels, ((Number) this.indexMap.get(this.focusState.getIntValue())).intValue()));
                                this.overlayVisible.setValue(Boolean.TRUE);
                                VideoPlayerScreenKt.setAspectMode(this.aspectMode, 0);
                            }
                            return true;
                        default:
                            return false;
                    }
                }
                // No grid: the keys act on the playing channel and the player.
                Channel current = this.currentChannel;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Holding the key for more than 500 ms opens the overlay menu
                        if (keyEvent.getRepeatCount() == 0) {
                            this.lastKeyDownTime.setValue(System.currentTimeMillis());
                            this.longPressTriggered.setValue(Boolean.FALSE);
                        } else if (!(Boolean) this.longPressTriggered.getValue() && System.currentTimeMillis() - ((Number) this.lastKeyDownTime.getValue()).longValue() > 500L) {
                            this.longPressTriggered.setValue(Boolean.TRUE);
                            // In list mode the long-press target is items[index], or null if index
                            // is out of range; otherwise it is the current channel.
                            this.selectedChannel.setValue(this.isListMode ? (Channel) kotlin.collections.CollectionsKt.getOrNull(this.items, this.index) : current);
                            this.overlayVisible.setValue(Boolean.TRUE);
                            VideoPlayerScreenKt.setAspectMode(this.aspectMode, 0);
                        }
                        return true;
                    case KeyEvent.KEYCODE_MENU:
                        this.selectedChannel.setValue(this.isListMode ? (Channel) kotlin.collections.CollectionsKt.getOrNull(this.items, this.index) : current);
                        this.overlayVisible.setValue(Boolean.TRUE);
                        VideoPlayerScreenKt.setAspectMode(this.aspectMode, 0);
                        return true;
                    // Y and GUIDE both run the optional action and are consumed even if it is
                    // absent.
                    case KeyEvent.KEYCODE_BUTTON_Y:
                    case KeyEvent.KEYCODE_GUIDE:
                        if (this.onConfirm != null) {
                            this.onConfirm.invoke();
                        }
                        return true;
                    case KeyEvent.KEYCODE_SETTINGS:
                        // Requests the opposite of the fullscreen value captured when this handler
                        // was built.
                        this.onFullscreenToggled.invoke(!this.isFullscreen);
                        return true;
                    case KeyEvent.KEYCODE_SEARCH:
                        if (this.onSearch != null) {
                            this.onSearch.invoke();
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // Without a player the media keys are still consumed but do nothing.
                        if (this.player != null) {
                            this.player.setPlayWhenReady(!this.player.getPlayWhenReady());
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        if (this.player != null) {
                            this.player.seekBack();
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        if (this.player != null) {
                            this.player.seekForward();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_PAGE_UP:
                    case KeyEvent.KEYCODE_CHANNEL_UP:
                        // Channel up first asks for the overlay to show, then steps to the
                        // previous unvisited item if any exist.
                        this.onOverlayVisibleChanged.invoke(Boolean.TRUE);
                        if (!this.items.isEmpty()) {
                            this.onItemSelected.invoke(VideoPlayerScreenKt.nextUnvisitedItem(this.items, this.index, -1, this.visitedIds));
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_PAGE_DOWN:
                    case KeyEvent.KEYCODE_CHANNEL_DOWN:
                        this.onOverlayVisibleChanged.invoke(Boolean.TRUE);
                        if (!this.items.isEmpty()) {
                            this.onItemSelected.invoke(VideoPlayerScreenKt.nextUnvisitedItem(this.items, this.index, 1, this.visitedIds));
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if (this.player != null) {
                            this.player.setPlayWhenReady(true);
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (this.player != null) {
                            this.player.setPlayWhenReady(false);
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (this.isListMode) {
                            // Steps back through codes with wrap-around. Adding size keeps Java's
                            // % from going negative. With three codes and the selected one at 0,
                            // (3 + -1) % 3 gives 2. A selected code not in the list changes
                            // nothing.
                            int indexOf = this.codes.indexOf((String) this.selectedCode.getValue());
                            if (indexOf != -1) {
                                indexOf--;
                                this.onCodeSelected.invoke(this.codes.get((this.codes.size() + indexOf) % this.codes.size()));
                            }
                            return true;
                        }
                        // Outside list mode left seeks back instead.
                        if (this.player != null) {
                            this.player.seekBack();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (this.isListMode) {
                            int indexOf = this.codes.indexOf((String) this.selectedCode.getValue());
                            if (indexOf != -1) {
                                indexOf++;
                                // Wraps forward: with three codes, index 2 becomes 3 % 3 = 0.
                                this.onCodeSelected.invoke(this.codes.get(indexOf % this.codes.size()));
                            }
                            return true;
                        }
                        // Right outside list mode is left to other handlers.
                        return false;
                    case KeyEvent.KEYCODE_INFO:
                        // Requests the opposite of the subtitle flag captured at construction.
                        this.onSubtitlesToggled.invoke(!this.subtitlesOn);
                        return true;
                    default:
                        return false;
                }
            }
            // Non-down events, such as key up, matter here only for Center/Enter; all other keys
            // pass on.
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            // A release that ends a long press only resets the long-press state
            boolean wasLongPress = (Boolean) this.longPressTriggered.getValue();
            // Both fields are cleared before acting, so the next press starts a fresh long-press
            // measure.
            this.longPressTriggered.setValue(Boolean.FALSE);
            this.lastKeyDownTime.setValue(0L);
            if (!wasLongPress) {
                // A short press on the grid: list mode stores trackIndex into the focused slot's
                // indexMap entry and reports the overlay closed; otherwise it reports the overlay
                // shown.
                if ((Boolean) this.channelListVisible.getValue()) {
                    if (this.isListMode) {
                        this.indexMap.set(this.focusState.getIntValue(), this.trackIndex);
                        this.onOverlayVisibleChanged.invoke(Boolean.FALSE);
                    } else {
                        this.onOverlayVisibleChanged.invoke(Boolean.TRUE);
                    }
                } else if (this.isListMode) {
                    // A short press without the grid reports trackIndex as chosen, but only in
                    // list mode.
                    this.onTrackIndexSelected.invoke(this.trackIndex);
                }
            }
            return true;
        }
        // Overlay showing: key down navigates and confirms menu entries.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                // Back closes only the overlay and leaves the grid state as it is.
                this.overlayVisible.setValue(Boolean.FALSE);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if ((Boolean) this.channelListVisible.getValue()) {
                    // Menu over the grid. Entry 0 closes both grid and overlay, 1 toggles the
                    // layout, 2 runs the optional action, and 3 just closes. Other values do
                    // nothing but are still consumed.
                    switch (VideoPlayerScreenKt.getAspectMode(this.aspectMode)) {
                        case 0:
                            this.channelListVisible.setValue(Boolean.FALSE);
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                        case 1:
                            this.aspectRatio.setValue(kotlin.jvm.internal.Intrinsics.areEqual((String) this.aspectRatio.getValue(), "2x1") ? "2x2" : "2x1");
                            // Switching to one row moves focus from the bottom row up, so slot 3
                            // becomes 1 and focus stays on a visible slot.
                            if (kotlin.jvm.internal.Intrinsics.areEqual((String) this.aspectRatio.getValue(), "2x1") && this.focusState.getIntValue() > 1) {
                                VideoPlayerScreenKt.setFocusState(this.focusState, this.focusState.getIntValue() - 2);
                            }
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                        case 2:
                            if (this.onConfirm != null) {
                                this.onConfirm.invoke();
                            }
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                        case 3:
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                    }
                    return true;
                }
                
                // Prefer the channel from the list that has the selected channel's code
                Iterator selectedInGrid = this.channels.iterator();
                java.lang.Object mappedIndex = null;
                while (selectedInGrid.hasNext()) {
                    java.lang.Object element = selectedInGrid.next();
                    Channel selected = (Channel) this.selectedChannel.getValue();
                    // areEqual compares codes null-safely, so a null selection matches only a
                    // channel whose code is null.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Channel) element).getCode(), selected != null ? selected.getCode() : null)) {
                        mappedIndex = element;
                        break;
                    }
                }
                Channel codsOfChannels = (Channel) mappedIndex;
                // With no code match it falls back to the selected channel itself; if both are
                // null the key is consumed with no action.
                if (codsOfChannels == null) {
                    codsOfChannels = (Channel) this.selectedChannel.getValue();
                }
                if (codsOfChannels != null) {
                    // Entry 0 reports the chosen channel's code, 1 opens the grid and closes the
                    // overlay, 2 runs the optional action, and 3 closes the overlay.
                    switch (VideoPlayerScreenKt.getAspectMode(this.aspectMode)) {
                        case 0:
                            this.onChannelCodeChanged.invoke(codsOfChannels.getCode());
                            break;
                        case 1:
                            this.channelListVisible.setValue(Boolean.TRUE);
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                        case 2:
                            if (this.onConfirm != null) {
                                this.onConfirm.invoke();
                            }
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                        case 3:
                            this.overlayVisible.setValue(Boolean.FALSE);
                            break;
                    }
                }
                return true;
            }
            // The overlay menu has four entries; up and down wrap around
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Adding 3 moves back one entry without a negative remainder: 0 becomes 3, and 2
                // becomes 1.
                this.aspectMode.setValue((VideoPlayerScreenKt.getAspectMode(this.aspectMode) + 3) % 4);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Moves forward one entry, wrapping 3 back to 0.
                this.aspectMode.setValue((VideoPlayerScreenKt.getAspectMode(this.aspectMode) + 1) % 4);
            }
            return true;
        }
        
        // While the overlay shows, non-down events for the keys it uses are consumed so they do
        // not reach other handlers; other keys pass on.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return true;
        }
        
        return false;
    }
}
