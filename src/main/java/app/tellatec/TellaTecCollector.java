/*
 * Two-argument suspend lambda whose body starts a CollectAssignmentListJob for a TellaTecFragment
 * in the CoroutineScope it receives. invoke makes a fresh instance through create, which binds the
 * fragment and stores the scope. It then runs invokeSuspend once, and that body launches the job
 * and returns Unit.a without suspending.
 */
package app.tellatec;

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment;

import app.binding.adapters.ResultKt;

import continuation.Continuation;

import coroutines.CoroutineLauncher;
import coroutinecore.CoroutineScope;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import suspension.SuspendLambda;

/**
 * Launches the collection of the assignment list in the given scope.
 */
public final class TellaTecCollector extends SuspendLambda implements Function2 {

    public final TellaTecFragment fragment;

    public Object scope;

    public TellaTecCollector(TellaTecFragment fragment, Continuation continuation) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TellaTecCollector collector = new TellaTecCollector(fragment, continuation);
        // Each call gets its own instance, so scope is never shared between runs.
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TellaTecCollector) create(p1, (Continuation) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkFailure(result);
        CollectAssignmentListJob job = new CollectAssignmentListJob(fragment, (Continuation) null);
        // The collection itself runs inside the launched job, not in this lambda.
        CoroutineLauncher.launch(scope, null, null, job, 3);
        return Unit.a;
    }
}
