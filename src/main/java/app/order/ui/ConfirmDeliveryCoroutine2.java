/*
 * The coroutine body for the delivery confirmation fragment; it fans out into eight child jobs.
 * create makes a fresh instance for the same fragment and stores the CoroutineScope it runs in.
 * invoke chains create and invokeSuspend, and invokeSuspend launches every job into that scope.
 * The jobs are children of the scope, so cancelling the scope stops all of them, and none of them
 * waits on another.
 */
package app.order.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmDeliveryCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create. invokeSuspend casts it back to CoroutineScope and uses it as the parent
     * of every launched job.
     */
    public Object scope;
    public final TransportOrderConfirmDeliveryFragment fragment;

    public ConfirmDeliveryCoroutine2(TransportOrderConfirmDeliveryFragment transportOrderConfirmDeliveryFragment, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.fragment = transportOrderConfirmDeliveryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is built for each start so that each run has its own scope and state; the
        // receiver serves only to carry the fragment.
        ConfirmDeliveryCoroutine2 confirmDeliveryCoroutine2 = new ConfirmDeliveryCoroutine2(this.fragment, continuation);
        confirmDeliveryCoroutine2.scope = obj;
        return confirmDeliveryCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the starting result. invokeSuspend checks it with throwOnFailure before doing
        // any work.
        return ((ConfirmDeliveryCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so in that case none of the jobs
        // is launched.
        ResultKt.throwOnFailure(obj);
        // Starts one collector job per observed stream of the fragment.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> ConfirmDeliveryCoroutineKt.confirmDeliveryCoroutine(this.fragment, (Continuation) continuation));
        // With CoroutineStart.DEFAULT, launch order only fixes the order in which the jobs are
        // scheduled. After that they run concurrently, each suspending on its own stream.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> new ConfirmDeliveryCollector(this.fragment).collect((Continuation) continuation));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> new TransportConfirmCollector(this.fragment).collect((Continuation) continuation));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> new DeliveryConfirmJob(this.fragment).run((Continuation) continuation));
        // The photo loading job runs alongside the collectors, so a slow load does not delay
        // updates from the other streams.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> TransportPhotoLoaderKt.loadTransportPhoto(this.fragment, (Continuation) continuation));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> ConfirmDeliveryCollectorCoroutineKt.confirmDeliveryCollectorCoroutine(this.fragment, (Continuation) continuation));
        // This job keeps the signature view in step with its source. The route flow collector
        // launched next writes back the drawn signature.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> SignatureViewUpdateCoroutineKt.signatureViewUpdateCoroutine(this.fragment, (Continuation) continuation));
        // The signature drawn on the pad, handed over through the order screen's view model, is kept (kind 4).
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> ((hk.zenrotec.gogodriver.order.OrderDetailsActivity) this.fragment.requireActivity()).getOrderDetailsViewModel().getRouteFlow().collect(new TransportConfirmHandler(this.fragment, 4), (Continuation) continuation));
        // Returns as soon as the eight jobs are launched; they keep running in the scope
        // afterwards.
        return Unit.INSTANCE;
    }
}
