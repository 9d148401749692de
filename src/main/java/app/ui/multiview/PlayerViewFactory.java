/*
 * Creates, binds and manages PlayerView instances for one shared ExoPlayer, with the int kind
 * picking one of eleven behaviours. Kinds 0, 2, 3 and 5 are view factories that take a Context and
 * return a new PlayerView bound to the player. Kinds 1 and 7 and above (plus negatives, via
 * default) take an existing PlayerView and bind it. Kinds 4 and 6 take a DisposableEffectScope and
 * return a PlayerLifecycle for that effect. Every branch uses the same player field, so all views
 * made by one instance show the same playback.
 */
package app.ui.multiview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.player.PlayerLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFactory implements Function1 {

    // selects which player view callback this instance runs
    public final int kind;

    /**
     * Every branch binds or wraps this one player. No branch creates or releases a player.
     */
    public final ExoPlayer player;

    public PlayerViewFactory(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // The view has no controller and keeps its content on player reset. It uses
                // shutter colour 0 (fully transparent ARGB), buffering mode 0 (media3's
                // SHOW_BUFFERING_NEVER) and resize mode 0 (RESIZE_MODE_FIT), and -1 by -1 fills
                // the parent (MATCH_PARENT).
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(this.player);
                playerView.setUseController(false);
                playerView.setKeepContentOnPlayerReset(true);
                playerView.setShutterBackgroundColor(0);
                playerView.setShowBuffering(0);
                playerView.setResizeMode(0);
                playerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return playerView;
            case 1:
                PlayerView playerView2 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView2, "playerView");
                // The player is rebound only when the view holds a different one, so repeated
                // updates with the same player leave the view untouched.
                if (!Intrinsics.areEqual(playerView2.getPlayer(), this.player)) {
                    playerView2.setPlayer(this.player);
                }
                return Unit.INSTANCE;
            case 2:
                Context context2 = (Context) obj;
                Intrinsics.checkNotNullParameter(context2, "ctx");
                // The settings match kind 0. Only the point at which the layout params are set
                // differs, which leaves the returned view configured the same way.
                PlayerView playerView3 = new PlayerView(context2);
                playerView3.setPlayer(this.player);
                playerView3.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                playerView3.setUseController(false);
                playerView3.setKeepContentOnPlayerReset(true);
                playerView3.setShutterBackgroundColor(0);
                playerView3.setShowBuffering(0);
                playerView3.setResizeMode(0);
                return playerView3;
            case 3:
                Context context3 = (Context) obj;
                Intrinsics.checkNotNullParameter(context3, "ctx");
                PlayerView playerView4 = new PlayerView(context3);
                playerView4.setPlayer(this.player);
                playerView4.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // This is the only factory that enables the on-screen controller. Its other
                // settings match kind 2.
                playerView4.setUseController(true);
                playerView4.setKeepContentOnPlayerReset(true);
                playerView4.setShutterBackgroundColor(0);
                playerView4.setShowBuffering(0);
                playerView4.setResizeMode(0);
                return playerView4;
            case 4:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Kinds 4 and 6 differ only in the int passed to PlayerLifecycle. The returned
                // object is the DisposableEffect result.
                return new PlayerLifecycle(this.player, 0);
            case 5:
                Context context4 = (Context) obj;
                Intrinsics.checkNotNullParameter(context4, "ctx");
                // Only the player, the controller and the layout are set here. Content keeping,
                // the shutter colour, buffering and resize mode keep PlayerView's defaults.
                PlayerView playerView5 = new PlayerView(context4);
                playerView5.setPlayer(this.player);
                playerView5.setUseController(false);
                playerView5.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return playerView5;
            case 6:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new PlayerLifecycle(this.player, 1);
            case 7:
                PlayerView playerView6 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView6, "it");
                // Kinds 7, 8, 9 and default call setPlayer on every call, even when the view
                // already holds this player. Unlike kind 1, there is no comparison first.
                playerView6.setPlayer(this.player);
                return Unit.INSTANCE;
            case 8:
                PlayerView playerView7 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView7, "it");
                playerView7.setPlayer(this.player);
                return Unit.INSTANCE;
            case 9:
                PlayerView playerView8 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView8, "it");
                playerView8.setPlayer(this.player);
                return Unit.INSTANCE;
            default:
                PlayerView playerView9 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView9, "it");
                playerView9.setPlayer(this.player);
                return Unit.INSTANCE;
        }
    }
}
