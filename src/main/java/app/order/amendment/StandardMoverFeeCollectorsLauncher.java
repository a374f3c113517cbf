/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines for a standard mover
 * fee amendment fragment, one with StandardMoverFeeObserver and one with MoverFeeObserver. create
 * makes a fresh instance holding the same fragment and bound to the given scope, invoke creates
 * and runs it at once, and invokeSuspend issues both launches and returns Unit without waiting for
 * either.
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
 * Launches the fragment's two collectors in the given scope.
 */
public final class StandardMoverFeeCollectorsLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Scope for both launches; only create assigns it.
     */
    public Object scope;
    public final OrderPriceAmendmentStandardMoverFeeFragment fragment;

    public StandardMoverFeeCollectorsLauncher(OrderPriceAmendmentStandardMoverFeeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StandardMoverFeeCollectorsLauncher collector = new StandardMoverFeeCollectorsLauncher(this.fragment, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StandardMoverFeeCollectorsLauncher) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before either observer is launched.
        ResultKt.throwOnFailure(result);
        // With the default context and start mode, each observer runs in the scope's context, is
        // scheduled at once and is cancelled when that scope is.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StandardMoverFeeObserver(this.fragment, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoverFeeObserver(this.fragment, null));

        return Unit.INSTANCE;
    }
}
