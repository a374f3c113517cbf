/*
 * Coroutine body that, when started in a scope, launches one OrderDetailsEventsCollector for a
 * DeliveryOrderDetailsActivity and returns at once without suspending. create() makes a fresh
 * instance that carries the same activity and the given scope. invoke() runs that instance's body
 * directly. The collector lives as long as the scope that owns it.
 */
package app.delivery;

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity;

import coroutines.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrderDetailsActivitySync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DeliveryOrderDetailsActivity activity;

    public OrderDetailsActivitySync(DeliveryOrderDetailsActivity deliveryOrderDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = deliveryOrderDetailsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so one run's stored scope is never shared with
        // another.
        OrderDetailsActivitySync orderDetailsActivitySync = new OrderDetailsActivitySync(this.activity, continuation);
        orderDetailsActivitySync.scope = obj;
        return orderDetailsActivitySync;
    }

    @Override
    public final Object invoke(Object objCoroutineScope, Object objContinuation) {
        return ((OrderDetailsActivitySync) create((CoroutineScope) objCoroutineScope, (Continuation) objContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the collector is launched only on success.
        ResultKt.throwOnFailure(object);
        int flag = DeliveryOrderDetailsActivity.DEFAULT_FLAG;
        // launch returns immediately. The collector runs as a child of the scope and stops when
        // the scope is cancelled.
        CoroutineLauncher.launch(coroutineScope, null, null, new OrderDetailsEventsCollector(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
