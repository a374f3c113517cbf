/*
 * Coroutine body that, when started in a scope, launches two collectors tied to a
 * DeliveryOrderSignatureFragment, SignatureCollectLambda and SignatureStateCollectLambda, and
 * returns at once. create() makes a fresh instance with the same fragment and the given scope.
 * invoke() runs that instance's body directly. Both collectors are children of that scope, so they
 * run side by side and end with it.
 */
package app.delivery;

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment;

import coroutines.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignatureFragmentSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DeliveryOrderSignatureFragment fragment;

    public SignatureFragmentSync(DeliveryOrderSignatureFragment deliveryOrderSignatureFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deliveryOrderSignatureFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignatureFragmentSync signatureFragmentSync = new SignatureFragmentSync(this.fragment, continuation);
        signatureFragmentSync.scope = obj;
        return signatureFragmentSync;
    }

    @Override
    public final Object invoke(Object objCoroutineScope, Object objContinuation) {
        return ((SignatureFragmentSync) create((CoroutineScope) objCoroutineScope, (Continuation) objContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before either collector is launched.
        ResultKt.throwOnFailure(object);
        DeliveryOrderSignatureFragment fragment = this.fragment;
        // The second launch does not wait for the first. Launch order decides only which collector
        // starts first.
        CoroutineLauncher.launch(coroutineScope, null, null, new SignatureCollectLambda(fragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new SignatureStateCollectLambda(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
