/*
 * Coroutine body that, when started in a scope, launches four child coroutines tied to a
 * DeliveryOrderDetailsFragment and returns at once. create() copies the fragment into a fresh
 * instance and stores the scope it is given. invoke() builds that instance and runs its body
 * directly. The children run side by side in that scope, so cancelling the scope stops all four,
 * and none of them waits for another.
 */
package app.delivery;

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment;

import coroutines.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeliveryOrderDetailsFragmentSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DeliveryOrderDetailsFragment fragment;

    public DeliveryOrderDetailsFragmentSync(DeliveryOrderDetailsFragment deliveryOrderDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deliveryOrderDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance for each start keeps one run's scope field apart from another's.
        DeliveryOrderDetailsFragmentSync deliveryOrderDetailsFragmentSync = new DeliveryOrderDetailsFragmentSync(this.fragment, continuation);
        deliveryOrderDetailsFragmentSync.scope = obj;
        return deliveryOrderDetailsFragmentSync;
    }

    @Override
    public final Object invoke(Object objCoroutineScope, Object objContinuation) {
        return ((DeliveryOrderDetailsFragmentSync) create((CoroutineScope) objCoroutineScope, (Continuation) objContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value resuming this body carries a failure, it is rethrown here, before any child
        // is launched.
        ResultKt.throwOnFailure(object);
        final DeliveryOrderDetailsFragment fragment = this.fragment;
        // The launches fix only the order in which the children start. The collectors then run in
        // parallel, and this body does not wait for them.
        CoroutineLauncher.launch(coroutineScope, null, null, new DeliveryOrderFlowCollectCoroutine(fragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new DeliveryDetailsFlowCollector(fragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new DeliveryOrderFlowCollector(fragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new SelectedOrderCollector2(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
