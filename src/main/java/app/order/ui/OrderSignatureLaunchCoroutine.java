package app.order.ui;

import hk.zenrotec.gogodriver.order.OrderSignatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts two signature collectors in the scope this coroutine was created with.
 */
public final class OrderSignatureLaunchCoroutine extends Eh.i_2 implements Function2 {
    public final OrderSignatureFragment fragment;
    public Object scope;

    public OrderSignatureLaunchCoroutine(OrderSignatureFragment orderSignatureFragment, Ch.b_2 continuation) {
        super(2, continuation);
        this.fragment = orderSignatureFragment;
    }

    @Override
    public final Ch.b_2 create(Object obj, Ch.b_2 continuation) {
        OrderSignatureLaunchCoroutine orderSignatureLaunchCoroutine = new OrderSignatureLaunchCoroutine(this.fragment, continuation);
        // The scope given to create is stored because invokeSuspend reads it. invoke passes the
        // coroutine scope as that argument.
        orderSignatureLaunchCoroutine.scope = obj;
        return orderSignatureLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrderSignatureLaunchCoroutine) create((fj.z_2) coroutineScope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fj.z_2 coroutineScope = (fj.z_2) this.scope;
        k9.a3_2.c(obj);
        OrderSignatureFragment orderSignatureFragment = this.fragment;
        // Both collectors get the same scope and arguments. invokeSuspend returns Unit right after
        // these two calls without awaiting either.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignatureFlowCollector(orderSignatureFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignatureFlowAltCollector(orderSignatureFragment, null));
        return Unit.INSTANCE;
    }
}
