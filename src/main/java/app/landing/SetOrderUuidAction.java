package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the order UUID to the assignment view model; unlike the sibling actions there is no
 * try/catch, so an exception here reaches the coroutine.
 */
public final class SetOrderUuidAction extends Eh.i_2 implements Function2 {
    public final LandingActivity thisRef;

    public final String orderUuid;

    public SetOrderUuidAction(LandingActivity landingActivity, String orderUuid, Ch.b_2 continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
        this.orderUuid = orderUuid;
    }

    @Override
    public final Ch.b_2 create(
        Object value, Ch.b_2 continuation
    ) {
        // value is ignored; the UUID is carried into the new instance.
        return new SetOrderUuidAction(this.thisRef, this.orderUuid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetOrderUuidAction) create((
            fj.z_2) scope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dh.a_2 coroutineSingletons = Dh.a_2.COROUTINE_SUSPENDED;
        a3_2.c(result);
        LandingActivity landingActivity = this.thisRef;
        int i = LandingActivity.UNSET_ID;
        landingActivity.getAssignmentViewModel().setOrderUuid(this.orderUuid);
        return Unit.INSTANCE;
    }
}
