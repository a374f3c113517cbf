/*
 * Coroutine body that launches FirstLandingTask and then SecondLandingTask for one LandingActivity
 * in the scope it is given, and returns Unit. invoke makes a fresh copy through create, which
 * records the scope in L$0, and runs invokeSuspend with Unit. invokeSuspend first passes the
 * resumed result to a3_2.c, then hands each task to CoroutineLauncher.launch with that scope.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchTwoJobsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object L$0;

    public final LandingActivity thisRef;

    public LaunchTwoJobsAction(LandingActivity landingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each scope in its own L$0, so invoking this object several
        // times never overwrites its own L$0.
        LaunchTwoJobsAction launchTwoJobsAction = new LaunchTwoJobsAction(
            this.thisRef, continuation);
        launchTwoJobsAction.L$0 = value;
        return launchTwoJobsAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchTwoJobsAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before either launch, so if this call throws, neither task starts.
        a3_2.c(result);
        LandingActivity landingActivity = this.thisRef;
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new FirstLandingTask(landingActivity, null), 3);
        // Launched only after the first task's launch call returns; if that call throws, this task
        // is skipped.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new SecondLandingTask(landingActivity, null), 3);
        return Unit.INSTANCE;
    }
}
