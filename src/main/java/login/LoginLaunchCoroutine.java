/*
 * A coroutine body, run with a CoroutineScope receiver, that starts five child coroutines on that
 * scope and then completes. Each child observes a different part of the login activity's state or
 * events. create builds a copy and stores the receiver in scope, and invoke runs create followed
 * by invokeSuspend. invokeSuspend reads the receiver back, so scope must be set before it runs.
 * The body has no suspension point, so it finishes in a single call.
 */
package login;

import hk.zenrotec.gogodriver.login.LoginActivity;

import coroutines.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * The receiver scope is assigned only in create, and invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;
    public final LoginActivity viewActivity;
    public final LoginActivity activity;

    /**
     * The two activity references are kept separate: viewActivity feeds every child, while
     * activity is passed only to the final InitStateCollector.
     */
    public LoginLaunchCoroutine(LoginActivity loginActivity, LoginActivity loginActivity2, Continuation continuation) {
        super(2, continuation);
        this.viewActivity = loginActivity;
        this.activity = loginActivity2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LoginLaunchCoroutine loginLaunchCoroutine = new LoginLaunchCoroutine(this.viewActivity, this.activity, continuation);
        loginLaunchCoroutine.scope = obj;
        return loginLaunchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any child is started.
        ResultKt.throwOnFailure(obj);
        // reads LoginActivity's static field so the class is initialized
        int initMarker = LoginActivity.initMarker;
        final LoginActivity loginActivity = this.viewActivity;
        // All five children receive the same receiver scope. The body returns Unit right after
        // starting them and does not wait for their results.
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveLoginStateAction(loginActivity, loginActivity, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveXStateAction(loginActivity, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveMStateAction(loginActivity, loginActivity, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new LoginEventCollector(loginActivity, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new InitStateCollector(loginActivity, this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
