package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchTwoJobsAction extends Eh.i_2 implements Function2 {
    public Object L$0;

    public final LandingActivity thisRef;

    public LaunchTwoJobsAction(LandingActivity landingActivity, Ch.b_2 continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final Ch.b_2 create(Object value, Ch.b_2 continuation) {
        LaunchTwoJobsAction launchTwoJobsAction = new LaunchTwoJobsAction(
            this.thisRef, continuation);
        // Stores the scope for invokeSuspend; both tasks are started in it.
        launchTwoJobsAction.L$0 = value;
        return launchTwoJobsAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchTwoJobsAction) create((fj.z_2) scope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fj.z_2 coroutineScope = (fj.z_2) this.L$0;
        Dh.a_2 coroutineSingletons = Dh.a_2.COROUTINE_SUSPENDED;
        a3_2.c(result);
        LandingActivity landingActivity = this.thisRef;
        // FirstLandingTask is started before SecondLandingTask, both bound to the same activity;
        // exceptions from these calls are not caught here.
        fj.B_2.y(coroutineScope, null, null, new FirstLandingTask(landingActivity, null), 3);
        fj.B_2.y(coroutineScope, null, null, new SecondLandingTask(landingActivity, null), 3);
        return Unit.INSTANCE;
    }
}
