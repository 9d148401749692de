/*
 * Captures every argument the player screen needs and, when invoked with a Composer, hands them
 * all to VideoPlayerScreenKt.PlayerScreenContent, returning Unit. The fields are set once in the
 * constructor and never changed, so each invocation renders from the same snapshot of channel,
 * lists, flags and callbacks; different values need a new instance. The changed-flags argument is
 * only type-checked and never forwarded.
 */
package app.player;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class PlayerOverlayAction implements kotlin.jvm.functions.Function2 {
    public final Channel channel;
    public final List channels;
    public final int currentIndex;
    public final boolean isFavorite;
    public final int selectedIndex;
    public final List items;
    public final Set selectedSet;
    public final boolean muted;
    public final ChatViewModel chatViewModel;
    public final kotlin.jvm.functions.Function1 onMessageClick;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onFullscreen;
    public final kotlin.jvm.functions.Function0 onSettings;
    public final kotlin.jvm.functions.Function0 onPrevious;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function0 onShare;
    public final List suggestions;
    public final String title;
    public final kotlin.jvm.functions.Function1 onChannelChange;
    public final boolean showOverlay;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClose;
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;
    public final int elevationPx;

    /**
     * The constructor's parameter order matches the call in invoke except that the Composer is
     * inserted between onClose and widthPx. Adding or reordering a parameter therefore means
     * editing the constructor, the fields and the forwarded call together.
     */
    public PlayerOverlayAction(Channel channel, List channels, int currentIndex, boolean isFavorite, int selectedIndex, List items, Set selectedSet, boolean muted, ChatViewModel chatViewModel, kotlin.jvm.functions.Function1 onMessageClick, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onFullscreen, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onPrevious, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function0 onShare, List suggestions, String title, kotlin.jvm.functions.Function1 onChannelChange, boolean showOverlay, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onClose, int widthPx, int heightPx, int paddingPx, int elevationPx) {
        this.channel = channel;
        this.channels = channels;
        this.currentIndex = currentIndex;
        this.isFavorite = isFavorite;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.selectedSet = selectedSet;
        this.muted = muted;
        this.chatViewModel = chatViewModel;
        this.onMessageClick = onMessageClick;
        this.onBack = onBack;
        this.onFullscreen = onFullscreen;
        this.onSettings = onSettings;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onShare = onShare;
        this.suggestions = suggestions;
        this.title = title;
        this.onChannelChange = onChannelChange;
        this.showOverlay = showOverlay;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.paddingPx = paddingPx;
        this.elevationPx = elevationPx;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go by position, so swapping two values of the same type, such as the four
        // trailing ints or any of the Function0 callbacks, would still compile but feed the wrong
        // slots.
        VideoPlayerScreenKt.PlayerScreenContent(this.channel, this.channels, this.currentIndex, this.isFavorite, this.selectedIndex, this.items, this.selectedSet, this.muted, this.chatViewModel, this.onMessageClick, this.onBack, this.onFullscreen, this.onSettings, this.onPrevious, this.onNext, this.onShare, this.suggestions, this.title, this.onChannelChange, this.showOverlay, this.onRetry, this.onClose, composer, this.widthPx, this.heightPx, this.paddingPx, this.elevationPx);
        return Unit.INSTANCE;
    }
}
