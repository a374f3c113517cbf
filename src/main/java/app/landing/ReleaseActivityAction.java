/*
 * Coroutine body whose invoke builds a fresh copy through create, dropping the scope value, and
 * runs invokeSuspend with Unit. A failed resume result is rethrown by throwOnFailure before the
 * redirect is tried. That failure therefore skips the activity's exception handler and fails the
 * coroutine.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.dialog2.ChatErrorHandler;
import app.util4.AppUtilsKt;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs insuranceRedirectToWhatsApp for the landing activity; any exception goes to the activity's
 * exception handler and the coroutine still completes with Unit.
 */
public final class ReleaseActivityAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingActivity thisRef;

    public ReleaseActivityAction(LandingActivity landingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope value is not stored, since the body never reads it; only the activity carries
        // over.
        return new ReleaseActivityAction(this.thisRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleaseActivityAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only Exception is caught, so Errors thrown by the redirect propagate out of the
        // coroutine.
        try {
            AppUtilsKt.insuranceRedirectToWhatsApp(this.thisRef);
        } catch (Exception e) {
            // The handler gets the exception, two nulls and true. The body then falls through to
            // return Unit as if the redirect had run.
            this.thisRef.getExceptionHandler().handleException(e, null, null, true);
        }
        return Unit.INSTANCE;
    }
}
