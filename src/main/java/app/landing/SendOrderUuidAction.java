/*
 * Coroutine body that puts the captured order UUID on the activity's current intent under the key
 * order_uuid. It then has the deep link handler show the delivery pick order from that intent. An
 * Exception from either step goes to the activity's exception handler, and the body returns Unit.
 * create copies the activity and UUID into a fresh instance and ignores the scope value.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.dialog2.ChatErrorHandler;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendOrderUuidAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingActivity thisRef;
    public final String orderUuid;

    public SendOrderUuidAction(LandingActivity landingActivity, String orderUuid, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
        this.orderUuid = orderUuid;
    }

    @Override
    public final kotlin.coroutines.Continuation create(
        Object value, kotlin.coroutines.Continuation continuation
    ) {
        return new SendOrderUuidAction(this.thisRef, this.orderUuid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendOrderUuidAction) create((
            kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // This changes the activity's own intent, so the extra stays after this body ends and
            // later getIntent readers see it.
            this.thisRef.getIntent().putExtra("order_uuid", this.orderUuid);
            LandingActivity landingActivity = this.thisRef;
            // getIntent is read after putExtra, so showDeliveryPickOrder receives the intent that
            // carries the order_uuid extra.
            landingActivity.getDeepLinkHandler().showDeliveryPickOrder(this.thisRef.getIntent());
        } catch (Exception e) {
            // If putExtra succeeded but the show call failed, the extra remains on the intent even
            // though the exception was handled.
            this.thisRef.getExceptionHandler().handleException(e, null, null, true);
        }
        return Unit.INSTANCE;
    }
}
