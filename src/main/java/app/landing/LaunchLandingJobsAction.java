package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchLandingJobsAction extends Eh.i_2 implements Function2 {
    public Object L$0;

    public final LandingActivity thisRef;

    public LaunchLandingJobsAction(LandingActivity landingActivity, Ch.b_2 continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final Ch.b_2 create(Object value, Ch.b_2 continuation) {
        LaunchLandingJobsAction launchLandingJobsAction = new LaunchLandingJobsAction(this.thisRef, continuation);
        // Keeps the scope so invokeSuspend can start the jobs in it; without this, L$0 stays null
        // and so does coroutineScope.
        launchLandingJobsAction.L$0 = value;
        return launchLandingJobsAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchLandingJobsAction) create((fj.z_2) scope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fj.z_2 coroutineScope = (fj.z_2) this.L$0;
        Dh.a_2 coroutineSingletons = Dh.a_2.COROUTINE_SUSPENDED;
        a3_2.c(result);
        LandingActivity landingActivity = this.thisRef;
        // All four jobs go to the same scope in this fixed order; nothing here catches their
        // exceptions, unlike the single-step actions.
        fj.B_2.y(coroutineScope, null, null, new FirstLandingJob(landingActivity, null), 3);
        fj.B_2.y(coroutineScope, null, null, new SecondLandingJob(landingActivity, null), 3);
        fj.B_2.y(coroutineScope, null, null, new ThirdLandingJob(landingActivity, null), 3);
        fj.B_2.y(coroutineScope, null, null, new FourthLandingJob(landingActivity, null), 3);
        return Unit.INSTANCE;
    }
}
