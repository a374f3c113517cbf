/*
 * Coroutine body that starts four landing jobs for one LandingActivity in the scope it is given,
 * then returns Unit. invoke builds a fresh instance through create, which stores the scope in L$0,
 * and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result, then hands
 * FirstLandingJob to FourthLandingJob, in that order, to CoroutineLauncher.launch with the same
 * scope.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchLandingJobsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public final LandingActivity thisRef;

    public LaunchLandingJobsAction(LandingActivity landingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        LaunchLandingJobsAction launchLandingJobsAction = new LaunchLandingJobsAction(this.thisRef, continuation);
        // The scope is kept on the new instance, not on this one, so repeated invoke calls each
        // read their own scope in invokeSuspend.
        launchLandingJobsAction.L$0 = value;
        return launchLandingJobsAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchLandingJobsAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any job is created, so none of the four is
        // launched when the coroutine resumes with an exception.
        ResultKt.throwOnFailure(result);
        LandingActivity landingActivity = this.thisRef;
        // Each job gets the same activity and a null completion. If one launch call throws, the
        // jobs after it are not launched.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new FirstLandingJob(landingActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new SecondLandingJob(landingActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ThirdLandingJob(landingActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new FourthLandingJob(landingActivity, null), 3);
        return Unit.INSTANCE;
    }
}
