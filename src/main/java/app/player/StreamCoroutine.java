/*
 * Runs one of two short suspend actions chosen by i, and neither one suspends. Variant 0 launches
 * a new coroutine in the captured scope that runs AsyncTaskLambda for the PaymentViewModel, and
 * returns without waiting for it. Variant 1 starts an AnimatedValue, computes a value from the
 * argument and writes it to two state holders. invoke builds a fresh instance for every call and
 * runs its body at once.
 */
package app.player;

import animation.AnimatedValue;

import coroutine.context.Continuation;

import dashboard.PaymentViewModel;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import result.CoroutineUtils;

import scope.BuildersKt;
import scope.CoroutineScope;

import stdlib.Unit;

import suspending.SuspendLambda;

import app.cache.AsyncTaskLambda;

public final class StreamCoroutine extends SuspendLambda implements Function1 {
    /**
     * Chooses the variant, and with it how receiver and argument are cast.
     */
    public final int i;
    public final Object receiver;
    public final Object argument;

    public StreamCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(1, continuation);
        this.i = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.i;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // The new instance carries the caller's continuation, so the stored instance
                // itself never runs and can be invoked repeatedly.
                StreamCoroutine streamCoroutine = new StreamCoroutine((CoroutineScope) this.receiver, (PaymentViewModel) this.argument, continuation, 0);
                Unit unit = Unit.INSTANCE;
                streamCoroutine.invokeSuspend(unit);
                return unit;
            default:
                StreamCoroutine streamCoroutine2 = new StreamCoroutine((AnimatedValue) this.receiver, this.argument, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                streamCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.i;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // launch returns at once, so the work and any failure of AsyncTaskLambda happen in
                // the launched job, not in this call.
                BuildersKt.launch$default((CoroutineScope) obj3, null, null, new AsyncTaskLambda((PaymentViewModel) obj2, null, 8), 3);
                return unit;
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                AnimatedValue animatedValue = (AnimatedValue) obj3;
                AnimatedValue.start(animatedValue);
                Object compute = animatedValue.compute(obj2);
                // The computed value is written to the holder first and then to valueState, so
                // both hold the same object when this returns.
                animatedValue.holder.value.setValue(compute);
                animatedValue.valueState.setValue(compute);
                return unit;
        }
    }
}
