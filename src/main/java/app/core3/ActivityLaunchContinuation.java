/*
 * Suspend lambda over a CoroutineScope that starts a CollectSecondaryFlowJob for the stored
 * BaseActivity in that scope and finishes with Unit without waiting for that job. invoke first
 * calls create, which builds a new instance holding the same activity and puts the scope argument
 * into the scope field. invokeSuspend then reads that field, so it needs create to have run on the
 * same instance.
 */
package app.core3;

import hk.zenrotec.gogodriver.BaseActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BaseActivity activity;
	public Object scope;

	public ActivityLaunchContinuation(BaseActivity baseActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = baseActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ActivityLaunchContinuation activityLaunchContinuation = new ActivityLaunchContinuation(this.activity, continuation);
		activityLaunchContinuation.scope = obj;
		return activityLaunchContinuation;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ActivityLaunchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed Result passed in is rethrown here, before anything is launched.
		ResultKt.throwOnFailure(obj);
		int i = BaseActivity.ZERO;
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSecondaryFlowJob(this.activity, null));
		return Unit.INSTANCE;
	}
}
