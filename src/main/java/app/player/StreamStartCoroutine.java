package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.ui.screens.DirectStreamScreenKt;

import compose.IntState;
import compose.MutableIntState;
import compose.MutableState2;

import coroutine.context.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.util.List;

import result.CoroutineUtils;

import scope.CoroutineScope;

import stdlib.Unit;

import suspending.SuspendLambda;

/**
 * Starts playback from the first feed whenever it is launched. The three captured states are
 * passed on to playCandidate together with the feed index state.
 */
public final class StreamStartCoroutine extends SuspendLambda implements Function2 {
    public final MutableIntState feedState;
    public final List feeds;
    public final ExoPlayer player;
    public final MutableState2 loading;
    public final MutableState2 showPicker;
    public final MutableState2 showMenu;

    public StreamStartCoroutine(MutableIntState mutableIntState, List list, ExoPlayer exoPlayer, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, Continuation continuation) {
        super(2, continuation);
        this.feedState = mutableIntState;
        this.feeds = list;
        this.player = exoPlayer;
        this.loading = mutableState2;
        this.showPicker = mutableState22;
        this.showMenu = mutableState23;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invoke runs it to the end on a fresh copy and
        // always returns Unit.
        StreamStartCoroutine streamStartCoroutine = (StreamStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        streamStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState2 mutableState2 = this.showPicker;
        MutableState2 mutableState22 = this.showMenu;
        return new StreamStartCoroutine(this.feedState, this.feeds, this.player, this.loading, mutableState2, mutableState22, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((IntState) this.feedState).setIntValue(0);
        // The index is reset to 0 before playback starts, so feed fallback counts again from the
        // first feed.
        MutableIntState mutableIntState = this.feedState;
        DirectStreamScreenKt.playCandidate(this.feeds, this.player, this.loading, this.showPicker, this.showMenu, mutableIntState, 0);
        return Unit.INSTANCE;
    }
}
