package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.dialog2.ChatErrorHandler;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands an order UUID to the delivery pick flow; failures are reported, never thrown.
 */
public final class SendOrderUuidAction extends Eh.i_2 implements Function2 {
    public final LandingActivity thisRef;
    public final String orderUuid;

    public SendOrderUuidAction(LandingActivity landingActivity, String orderUuid, Ch.b_2 continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
        this.orderUuid = orderUuid;
    }

    @Override
    public final Ch.b_2 create(
        Object value, Ch.b_2 continuation
    ) {
        // The scope argument is unused; only the activity and UUID carry over.
        return new SendOrderUuidAction(this.thisRef, this.orderUuid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendOrderUuidAction) create((
            fj.z_2) scope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dh.a_2 coroutineSingletons = Dh.a_2.COROUTINE_SUSPENDED;
        a3_2.c(result);
        try {
            // The extra goes into the activity's own intent before showDeliveryPickOrder receives
            // it, and stays there for later getIntent() callers.
            this.thisRef.getIntent().putExtra("order_uuid", this.orderUuid);
            LandingActivity landingActivity = this.thisRef;
            landingActivity.deepLinkHandler.showDeliveryPickOrder(this.thisRef.getIntent());
        } catch (Exception e) {
            ChatErrorHandler.report(this.thisRef.getExceptionHandler(), e, null, null, 6);
        }
        return Unit.INSTANCE;
    }
}
