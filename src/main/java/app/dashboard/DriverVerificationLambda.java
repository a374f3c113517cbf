package app.dashboard;

import androidx.databinding.ObservableBoolean;

import hk.zenrotec.gogodriver.data.driver.Driver;
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the holder's driverUnverified flag from the current driver. It runs
 * once per invoke and has no suspension points.
 */
public final class DriverVerificationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardStateHolder viewModel;

    public DriverVerificationLambda(DashboardStateHolder dashboardVM, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardVM;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is ignored, since the body doesn't use its scope.
        return new DriverVerificationLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke creates a fresh copy bound to the given continuation, then runs it at once.
        return ((DriverVerificationLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ObservableBoolean lhs = this.viewModel.getDriverUnverified();
        Driver driver = CurrentDriver.INSTANCE.getDriver();
        // No driver yields false, so the flag is true only when a driver exists and is not
        // verified.
        lhs.set(driver != null && !driver.getVerified());
        return Unit.INSTANCE;
    }
}
