/*
 * Runs as a two-argument coroutine lambda tied to one fragment. invoke casts its arguments and
 * calls create, which makes a fresh copy carrying the continuation and the scope. invokeSuspend
 * then launches the collector as a child of that scope and returns without waiting.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body taking a scope and a continuation; it hands that scope and a new
 * MoverFeeActivityCollector for the fragment to launch.
 */
public final class MoverFeeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final OrderPriceAmendmentStandardMoverFeeFragment fragment;

    public MoverFeeSuspendLambda(OrderPriceAmendmentStandardMoverFeeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoverFeeSuspendLambda lambda = new MoverFeeSuspendLambda(this.fragment, continuation);
        // scope is set only here, and invokeSuspend casts it to CoroutineScope, so run only
        // instances made through create.
        lambda.scope = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MoverFeeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any launch happens.
        ResultKt.throwOnFailure(obj);
        // Starts at once with the scope's own context (the empty context adds nothing). Unit is
        // returned immediately, and the child runs on its own.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoverFeeActivityCollector(fragment, null));
        return Unit.INSTANCE;
    }
}
