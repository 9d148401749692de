/*
 * Starts playback from the first feed. It sets the feed index state to 0, then asks playCandidate
 * to play index 0 of the feed list on the player. The body never suspends, so the whole start
 * happens within a single invoke call. create copies the captured player, list and state objects
 * into a new instance bound to the given continuation, and invoke runs that copy.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.ui.screens.DirectStreamScreenKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StreamStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState feedState;
    public final List feeds;
    public final ExoPlayer player;
    public final MutableState loading;
    public final MutableState showPicker;
    public final MutableState showMenu;

    public StreamStartCoroutine(MutableIntState mutableIntState, List list, ExoPlayer exoPlayer, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, Continuation continuation) {
        super(2, continuation);
        this.feedState = mutableIntState;
        this.feeds = list;
        this.player = exoPlayer;
        this.loading = mutableState2;
        this.showPicker = mutableState22;
        this.showMenu = mutableState23;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is passed to create but not stored, so the body launches
        // nothing in it.
        StreamStartCoroutine streamStartCoroutine = (StreamStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        streamStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState2 = this.showPicker;
        MutableState mutableState22 = this.showMenu;
        return new StreamStartCoroutine(this.feedState, this.feeds, this.player, this.loading, mutableState2, mutableState22, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutableIntState) this.feedState).setIntValue(0);
        MutableIntState mutableIntState = this.feedState;
        DirectStreamScreenKt.playCandidate(this.feeds, this.player, this.loading, this.showPicker, this.showMenu, mutableIntState, 0);
        return Unit.INSTANCE;
    }
}
