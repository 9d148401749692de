/*
 * Packs eight small suspend lambdas into one class, picked by kind, each reacting to the boolean
 * flag in L$0 against the target object in $episodeSession. create builds a fresh instance for one
 * run, copying kind, target and flag, except that kind 0 takes its target and kind 6 its flag from
 * the create argument. invoke casts its arguments, calls create, runs invokeSuspend at once and
 * returns Unit. Every body returns unit without suspending, so each effect completes inside
 * invoke.
 */
package com.zalvatia.focustv.data;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.compose.k2_2;

import i2.x_2;

import app.ui2.fk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o0.s1_2;

import o1.z0_2;

import re.y_2;

public final class PlaybackSideEffectLambda extends SuspendLambda implements Function2 {
    /**
     * The object an effect acts on. Its runtime type depends on kind, and the casts in create and
     * invokeSuspend throw ClassCastException when a non-null value has the wrong type.
     */
    public Object $episodeSession;
    /**
     * The flag every body tests; depending on kind, an effect fires on true or on false.
     */
    public boolean L$0;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * Kind 6 constructor: the flag stays false here and is set by create from its Boolean
     * argument.
     */
    public PlaybackSideEffectLambda(fk dialog, Continuation continuation) {
        super(2, continuation);
        this.kind = 6;
        this.$episodeSession = dialog;
    }

    /**
     * The two four-argument constructors differ only in parameter order; both store kind, target
     * and flag exactly as given.
     */
    public PlaybackSideEffectLambda(Object target, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$episodeSession = target;
        this.L$0 = flag;
    }

    public PlaybackSideEffectLambda(boolean flag, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$0 = flag;
        this.$episodeSession = target;
    }

    /**
     * Kind 0 constructor: the target stays null until create assigns the object passed to it.
     */
    public PlaybackSideEffectLambda(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.L$0 = flag;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                PlaybackSideEffectLambda playbackSideEffectLambda = new PlaybackSideEffectLambda(this.L$0, continuation);
                playbackSideEffectLambda.$episodeSession = obj;
                return playbackSideEffectLambda;
            }
            // Kinds 1 to 5 and the default ignore obj and reuse this instance's target and flag.
            case 1:
                return new PlaybackSideEffectLambda((e.f_2) this.$episodeSession, this.L$0, continuation, 1);
            case 2:
                return new PlaybackSideEffectLambda((ExoPlayer) this.$episodeSession, this.L$0, continuation, 2);
            case 3:
                return new PlaybackSideEffectLambda(this.L$0, (z0_2) this.$episodeSession, continuation, 3);
            case 4:
                return new PlaybackSideEffectLambda(this.L$0, (x_2) this.$episodeSession, continuation, 4);
            case 5:
                return new PlaybackSideEffectLambda(this.L$0, (i2.l) this.$episodeSession, continuation, 5);
            case 6: {
                PlaybackSideEffectLambda playbackSideEffectLambda = new PlaybackSideEffectLambda((fk) this.$episodeSession, continuation);
                playbackSideEffectLambda.L$0 = ((Boolean) obj).booleanValue();
                return playbackSideEffectLambda;
            }
            default:
                // Any kind not matched above is created as kind 7 and runs the default body.
                return new PlaybackSideEffectLambda(this.L$0, (s1_2) this.$episodeSession, continuation, 7);
        }
    }

    /**
     * The first argument is cast per kind: m5.b_2 for kind 0, Boolean for kind 6 and y_2 for the
     * rest. A mismatched non-null argument therefore throws ClassCastException, even for kinds
     * whose create then ignores it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((m5.b_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                Boolean enabled = (Boolean) obj;
                // A null Boolean throws NullPointerException when create unboxes it.
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create(enabled, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                PlaybackSideEffectLambda playbackSideEffectLambda = (PlaybackSideEffectLambda) create((y_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                playbackSideEffectLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                m5.b_2 mutablePreferences = (m5.b_2) this.$episodeSession;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // The flag is boxed so it can be passed as a Boolean together with pipEnabledKey.
                Boolean enabled = this.L$0;
                mutablePreferences.c(PreferenceKeys.pipEnabledKey, enabled);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                e.f_2 callback = (e.f_2) this.$episodeSession;
                boolean enabled = this.L$0;
                // f.b() runs only when the flag is false, g is false and a was true. Example: with
                // a true, g false and flag false, f.b() is called and then a becomes false; a true
                // flag skips the call.
                if (!enabled && !callback.g && callback.a) {
                    k2_2 instance = callback.f;
                    if (instance != null) {
                        instance.b();
                    }
                }
                // a is updated only after the check, so the check sees the previous value. The
                // listener in c is then run as a Function0 whether or not the flag changed.
                callback.a = enabled;
                ge.i_2 listener = callback.c;
                if (listener != null) {
                    ((Function0) listener).invoke();
                }
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                Player player = (ExoPlayer) this.$episodeSession;
                // A null player is skipped. A true flag gives full volume 1.0 and a false flag
                // mutes with 0.0.
                if (player != null) {
                    player.setVolume(this.L$0 ? 1.0F : 0.0F);
                }
                return unit;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // Only a true flag acts, setting the target's value to false; a false flag leaves
                // it unchanged.
                if (this.L$0) {
                    ((z0_2) this.$episodeSession).setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // Only a true flag calls a on the target; a false flag does nothing.
                if (this.L$0) {
                    x_2 target = (x_2) this.$episodeSession;
                    x_2 companion = x_2.b;
                    target.a();
                }
                return unit;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // Only a true flag passes the target to i2.l.a.
                if (this.L$0) {
                    i2.l.a((i2.l) this.$episodeSession);
                }
                return unit;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // Only a false flag calls dismiss on the fk target; a true flag does nothing.
                if (!this.L$0) {
                    ((fk) this.$episodeSession).dismiss();
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                od.d_2.I(obj);
                // Only a false flag calls F with -1 on the target's b field.
                if (!this.L$0) {
                    ((s1_2) this.$episodeSession).b.F(-1);
                }
                return unit;
            }
        }
    }
}
