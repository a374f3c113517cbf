/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines for an
 * additional-minutes amendment fragment: one runs SelectedOrderLoaderKt.loadSelectedOrder and the
 * other PriceObserverKt.observePrice, each given the fragment. create binds a fresh copy holding
 * the same fragment to the given scope, invoke creates and runs it straight away, and
 * invokeSuspend returns Unit as soon as both launches are issued.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the fragment's two collectors in the given scope.
 */
public final class AdditionalMinutesCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The launch scope for both children; only create assigns it.
     */
    public Object scope;
    public final OrderPriceAmendmentAdditionalMinutesFragment fragment;

    public AdditionalMinutesCollector(OrderPriceAmendmentAdditionalMinutesFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdditionalMinutesCollector collector = new AdditionalMinutesCollector(this.fragment, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AdditionalMinutesCollector) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is launched.
        ResultKt.throwOnFailure(result);
        // The lambda ignores its own scope argument and passes only the fragment and the child's
        // continuation, so loading the order and observing the price proceed concurrently and
        // neither waits for the other.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> SelectedOrderLoaderKt.loadSelectedOrder(this.fragment, (Continuation) continuation));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> PriceObserverKt.observePrice(this.fragment, (Continuation) continuation));

        return Unit.INSTANCE;
    }
}
