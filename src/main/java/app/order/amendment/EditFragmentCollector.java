/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines for a price-amendment
 * edit fragment, one with EditPriceStateCollector and one with EditPriceFlowCollector. create
 * binds a fresh instance holding the same fragment to the scope it is given, invoke creates and
 * runs it immediately, and invokeSuspend launches both and returns Unit without awaiting either.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment;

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
public final class EditFragmentCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The scope the children join; only create assigns it.
     */
    public Object scope;
    public final OrderPriceAmendmentEditFragment fragment;

    public EditFragmentCollector(OrderPriceAmendmentEditFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EditFragmentCollector collector = new EditFragmentCollector(this.fragment, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EditFragmentCollector) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown, so no child starts.
        ResultKt.throwOnFailure(result);
        // Both children inherit the scope's context and are cancelled with it, while running
        // independently of each other.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditPriceStateCollector(this.fragment, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditPriceFlowCollector(this.fragment, null));

        return Unit.INSTANCE;
    }
}
