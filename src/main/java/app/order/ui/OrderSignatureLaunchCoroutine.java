/*
 * A coroutine body that starts two child jobs for an OrderSignatureFragment, a
 * SignatureFlowCollector and a SignatureFlowAltCollector, in the scope it was launched in. create
 * stores the receiving scope in the new instance's scope field. invoke creates that instance and
 * runs invokeSuspend, which reads the scope back and launches both children. It returns at once
 * without waiting for them.
 */
package app.order.ui;

import hk.zenrotec.gogodriver.order.OrderSignatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderSignatureLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderSignatureFragment fragment;
    /**
     * Only create sets this field. invokeSuspend casts it to CoroutineScope, so an instance that
     * did not come from create would have null here.
     */
    public Object scope;

    public OrderSignatureLaunchCoroutine(OrderSignatureFragment orderSignatureFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = orderSignatureFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OrderSignatureLaunchCoroutine orderSignatureLaunchCoroutine = new OrderSignatureLaunchCoroutine(this.fragment, continuation);
        orderSignatureLaunchCoroutine.scope = obj;
        return orderSignatureLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrderSignatureLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlin.ResultKt.throwOnFailure(obj);
        OrderSignatureFragment orderSignatureFragment = this.fragment;
        // Launching in the received scope makes both collectors children of that scope, so they
        // run side by side and are cancelled with it; neither waits for the other.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignatureFlowCollector(orderSignatureFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignatureFlowAltCollector(orderSignatureFragment, null));
        return Unit.INSTANCE;
    }
}
