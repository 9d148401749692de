/*
 * Holds every argument of one VideoPlayerScreen call and replays that call when invoked. The first
 * invoke argument is cast to a Composer and the second is ignored. The composable data and
 * callbacks stored in the fields are passed through unchanged. The int words pLeft through cut are
 * first passed through RecomposeScopeImplKt.updateChangedFlags, and code2 and flagsInt go through
 * raw. Both classId branches make the identical call.
 */
package app.player;

import app.update2.DecoderMode;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.payment.data.model.UserTier;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.multiview.MatchNavigator;

import kotlin.Unit;

/**
 * Every field is final, so repeated invokes pass the same values captured at construction;
 * changing any argument needs a new instance.
 */
public final class VideoPlayerScreenCall implements Function2 {
    /**
     * Selects the branch in invoke, but no branch behaves differently.
     */
    public final int classId;
    /**
     * The fields from channels through layout keep the exact order of VideoPlayerScreen's leading
     * parameters, since invoke passes them positionally.
     */
    public final List channels;
    public final int tabIndex;
    public final boolean showControls;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final String title;
    public final Function1 onTitleChange;
    public final EpgRepository repository;
    public final Set favorites;
    public final boolean isLoading;
    public final Function1 onSelect;
    public final boolean isMuted;
    public final ChatViewModel chatViewModel;
    public final int code;
    public final Function0 content;
    public final List items;
    public final Function0 onItemClick;
    public final List history;
    public final String subtitle;
    public final Function1 onAction;
    public final Function0 onPlayPause;
    public final boolean isFullscreen;
    public final Function1 onSeek;
    public final DecoderMode playerState;
    public final Function0 onRetry;
    public final UserTier userTier;
    /**
     * Boxed, so it can hold null, and it reaches VideoPlayerScreen as the same reference.
     */
    public final Integer retryCount;
    public final int rawValue;
    public final boolean isLive;
    public final Function1 onDismiss;
    public final Function0 onShowControls;
    public final Function0 onSpeedChange;
    public final Function0 onCaptionChange;
    public final Function0 onVolumeChange;
    public final Function0 onMuteChange;
    public final Function1 onLockChange;
    public final Function0 onNextItem;
    public final Function1 onPreviousItem;
    public final Function0 onPictureInPicture;
    public final Function1 onOrientationChange;
    public final MatchNavigator layout;
    /**
     * pLeft through cut are the int words that go through updateChangedFlags at invoke time, pLeft
     * after its lowest bit is set.
     */
    public final int pLeft;
    public final int pTop;
    public final int pRight;
    public final int pBottom;
    public final int cut;
    /**
     * code2 and flagsInt are forwarded untouched as the last two arguments.
     */
    public final int code2;
    public final int flagsInt;

    /**
     * Stores each argument in the field of the same name; classId comes last and is not forwarded
     * to VideoPlayerScreen.
     */
    public VideoPlayerScreenCall(List channels, int tabIndex, boolean showControls, Function1 onEvent, Function0 onBack, String title, Function1 onTitleChange, EpgRepository repository, Set favorites, boolean isLoading, Function1 onSelect, boolean isMuted, ChatViewModel chatViewModel, int code, Function0 content, List items, Function0 onItemClick, List history, String subtitle, Function1 onAction, Function0 onPlayPause, boolean isFullscreen, Function1 onSeek, DecoderMode playerState, Function0 onRetry, UserTier userTier, Integer retryCount, int rawValue, boolean isLive, Function1 onDismiss, Function0 onShowControls, Function0 onSpeedChange, Function0 onCaptionChange, Function0 onVolumeChange, Function0 onMuteChange, Function1 onLockChange, Function0 onNextItem, Function1 onPreviousItem, Function0 onPictureInPicture, Function1 onOrientationChange, MatchNavigator layout, int pLeft, int pTop, int pRight, int pBottom, int cut, int code2, int flagsInt, int classId) {
        this.classId = classId;
        this.channels = channels;
        this.tabIndex = tabIndex;
        this.showControls = showControls;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.repository = repository;
        this.favorites = favorites;
        this.isLoading = isLoading;
        this.onSelect = onSelect;
        this.isMuted = isMuted;
        this.chatViewModel = chatViewModel;
        this.code = code;
        this.content = content;
        this.items = items;
        this.onItemClick = onItemClick;
        this.history = history;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.onPlayPause = onPlayPause;
        this.isFullscreen = isFullscreen;
        this.onSeek = onSeek;
        this.playerState = playerState;
        this.onRetry = onRetry;
        this.userTier = userTier;
        this.retryCount = retryCount;
        this.rawValue = rawValue;
        this.isLive = isLive;
        this.onDismiss = onDismiss;
        this.onShowControls = onShowControls;
        this.onSpeedChange = onSpeedChange;
        this.onCaptionChange = onCaptionChange;
        this.onVolumeChange = onVolumeChange;
        this.onMuteChange = onMuteChange;
        this.onLockChange = onLockChange;
        this.onNextItem = onNextItem;
        this.onPreviousItem = onPreviousItem;
        this.onPictureInPicture = onPictureInPicture;
        this.onOrientationChange = onOrientationChange;
        this.layout = layout;
        this.pLeft = pLeft;
        this.pTop = pTop;
        this.pRight = pRight;
        this.pBottom = pBottom;
        this.cut = cut;
        this.code2 = code2;
        this.flagsInt = flagsInt;
    }

    /**
     * A non-Composer first argument throws ClassCastException, and the second argument is never
     * read.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // obj is cast to androidx.compose.runtime.Composer and obj2 is ignored. The lowest bit of pLeft is always set
                // before it is passed (6 becomes 7, and 7 stays 7). pTop through cut pass through
                // o1.p_2.p without that change. code2 and flagsInt are passed raw.
                VideoPlayerScreenKt.VideoPlayerScreen(this.channels, this.tabIndex, this.showControls, this.onEvent, this.onBack, this.title, this.onTitleChange, this.repository, this.favorites, this.isLoading, this.onSelect, this.isMuted, this.chatViewModel, this.code, this.content, this.items, this.onItemClick, this.history, this.subtitle, this.onAction, this.onPlayPause, this.isFullscreen, this.onSeek, this.playerState, this.onRetry, this.userTier, this.retryCount, this.rawValue, this.isLive, this.onDismiss, this.onShowControls, this.onSpeedChange, this.onCaptionChange, this.onVolumeChange, this.onMuteChange, this.onLockChange, this.onNextItem, this.onPreviousItem, this.onPictureInPicture, this.onOrientationChange, this.layout, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pLeft | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pTop), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pRight), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pBottom), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.cut), this.code2, this.flagsInt);
                // The result of VideoPlayerScreen is discarded, and invoke always yields Unit.
                return Unit.INSTANCE;
            // Any classId other than 0 reaches this branch, which repeats branch 0's call argument
            // for argument.
            default:
                VideoPlayerScreenKt.VideoPlayerScreen(this.channels, this.tabIndex, this.showControls, this.onEvent, this.onBack, this.title, this.onTitleChange, this.repository, this.favorites, this.isLoading, this.onSelect, this.isMuted, this.chatViewModel, this.code, this.content, this.items, this.onItemClick, this.history, this.subtitle, this.onAction, this.onPlayPause, this.isFullscreen, this.onSeek, this.playerState, this.onRetry, this.userTier, this.retryCount, this.rawValue, this.isLive, this.onDismiss, this.onShowControls, this.onSpeedChange, this.onCaptionChange, this.onVolumeChange, this.onMuteChange, this.onLockChange, this.onNextItem, this.onPreviousItem, this.onPictureInPicture, this.onOrientationChange, this.layout, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pLeft | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pTop), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pRight), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pBottom), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.cut), this.code2, this.flagsInt);
                return Unit.INSTANCE;
        }
    }
}
