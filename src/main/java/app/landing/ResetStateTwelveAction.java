/*
 * Coroutine body that has the activity's deep link handler dispatch instruction 12 and routes any
 * Exception from that call to the activity's exception handler. Otherwise it completes with Unit.
 * invoke makes a fresh copy through create, which drops the scope value, and runs invokeSuspend
 * with Unit. A failed resume result is rethrown before the try block, so that failure bypasses the
 * handler.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.dialog2.ChatErrorHandler;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateTwelveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingActivity thisRef;

    public ResetStateTwelveAction(LandingActivity landingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetStateTwelveAction(this.thisRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetStateTwelveAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            LandingActivity landingActivity = this.thisRef;
            // ResetStateZeroAction runs the same steps with 0; the two bodies differ only in this
            // argument.
            landingActivity.getDeepLinkHandler().dispatchInstruction(12);
        } catch (Exception e) {
            // Reports with two nulls and true, matching the other landing actions that call
            // handleException directly.
            this.thisRef.getExceptionHandler().handleException(e, null, null, true);
        }
        return Unit.INSTANCE;
    }
}
