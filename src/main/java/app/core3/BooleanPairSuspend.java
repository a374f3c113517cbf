/*
 * Suspend lambda that takes two Boolean values and returns their logical AND without ever
 * suspending. invoke copies the arguments into a fresh instance bound to the caller's continuation
 * and runs invokeSuspend on it at once.
 */
package app.core3;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class BooleanPairSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean left;
    public boolean right;

    public BooleanPairSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object left, Object right, Object continuation) {
        // Each argument must be a non-null Boolean; otherwise the cast or the unboxing throws
        // before any instance is made.
        boolean leftValue = (Boolean) left;
        boolean rightValue = (Boolean) right;
        BooleanPairSuspend invokeSuspend = new BooleanPairSuspend(3, (Continuation) continuation);
        invokeSuspend.left = leftValue;
        invokeSuspend.right = rightValue;
        return invokeSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        boolean left = this.left;
        boolean right = this.right;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if source holds a failed result; the Unit passed in from invoke never does.
        ResultKt.throwOnFailure(source);
        // For example, left true and right false gives false; only true and true gives true.
        return Boolean.valueOf(left && right);
    }
}
