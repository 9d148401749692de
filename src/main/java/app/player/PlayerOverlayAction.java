package app.player;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Composable body that forwards every captured value to PlayerScreenContent. All values are fixed
 * at construction, so showing different data needs a new instance.
 */
public final class PlayerOverlayAction implements fe.e_2 {
    public final Channel channel;
    public final List channels;
    public final int currentIndex;
    public final boolean isFavorite;
    public final int selectedIndex;
    public final List items;
    public final Set selectedSet;
    public final boolean muted;
    public final ChatViewModel chatViewModel;
    public final fe.c_2 onMessageClick;
    public final fe.a_2 onBack;
    public final fe.a_2 onFullscreen;
    public final fe.a_2 onSettings;
    public final fe.a_2 onPrevious;
    public final fe.a_2 onNext;
    public final fe.a_2 onShare;
    public final List suggestions;
    public final String title;
    public final fe.c_2 onChannelChange;
    public final boolean showOverlay;
    public final fe.a_2 onRetry;
    public final fe.a_2 onClose;
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;
    public final int elevationPx;

    public PlayerOverlayAction(Channel channel, List channels, int currentIndex, boolean isFavorite, int selectedIndex, List items, Set selectedSet, boolean muted, ChatViewModel chatViewModel, fe.c_2 onMessageClick, fe.a_2 onBack, fe.a_2 onFullscreen, fe.a_2 onSettings, fe.a_2 onPrevious, fe.a_2 onNext, fe.a_2 onShare, List suggestions, String title, fe.c_2 onChannelChange, boolean showOverlay, fe.a_2 onRetry, fe.a_2 onClose, int widthPx, int heightPx, int paddingPx, int elevationPx) {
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
    public final Object j(Object composerArg, Object changedArg) {
        o1.l composer = (o1.l) composerArg;
        ((Integer) changedArg).getClass();
        // The order must match PlayerScreenContent's parameters exactly. Many arguments share a
        // type, especially the callbacks and the four trailing ints, so swapping two of them still
        // compiles. composer goes before the width, height, padding and elevation values.
        VideoPlayerScreenKt.PlayerScreenContent(this.channel, this.channels, this.currentIndex, this.isFavorite, this.selectedIndex, this.items, this.selectedSet, this.muted, this.chatViewModel, this.onMessageClick, this.onBack, this.onFullscreen, this.onSettings, this.onPrevious, this.onNext, this.onShare, this.suggestions, this.title, this.onChannelChange, this.showOverlay, this.onRetry, this.onClose, composer, this.widthPx, this.heightPx, this.paddingPx, this.elevationPx);
        return Unit.INSTANCE;
    }
}
