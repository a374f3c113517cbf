/*
 * Coroutine body that passes the captured order UUID to the activity's assignment view model
 * through setOrderUuid, then returns Unit. create copies the activity and UUID into a fresh
 * instance and ignores the scope value; invoke runs that copy with Unit. Unlike
 * SendOrderUuidAction, no try block wraps the call, so an exception from setOrderUuid fails the
 * coroutine instead of reaching the activity's exception handler.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetOrderUuidAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingActivity thisRef;

    public final String orderUuid;

    public SetOrderUuidAction(LandingActivity landingActivity, String orderUuid, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
        this.orderUuid = orderUuid;
    }

    @Override
    public final kotlin.coroutines.Continuation create(
        Object value, kotlin.coroutines.Continuation continuation
    ) {
        return new SetOrderUuidAction(this.thisRef, this.orderUuid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetOrderUuidAction) create((
            kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the view model is touched, so setOrderUuid runs
        // only on a successful resume.
        ResultKt.throwOnFailure(result);
        LandingActivity landingActivity = this.thisRef;
        int i = LandingActivity.UNSET_ID;
        landingActivity.getAssignmentViewModel().setOrderUuid(this.orderUuid);
        return Unit.INSTANCE;
    }
}
