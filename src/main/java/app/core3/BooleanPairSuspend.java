package app.core3;

import app.binding.adapters.ResultChecks;
import app.functions.ComposableFunction3;
import app.resume.Resumable;
import app.suspending.SuspendBlock;
import app.suspendstate.SuspendMarker;

import kotlin.Unit;

/**
 * Combines two booleans with a logical AND.
 */
public final class BooleanPairSuspend extends SuspendBlock implements ComposableFunction3 {
    public boolean left;
    public boolean right;

    public BooleanPairSuspend(int arity, Resumable continuation) {
        super(arity, continuation);
    }

    /**
     * Each call uses a new instance, so concurrent calls share no fields. A null argument throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object left, Object right, Object continuation) {
        boolean leftValue = (Boolean) left;
        boolean rightValue = (Boolean) right;
        BooleanPairSuspend invokeSuspend = new BooleanPairSuspend(3, (Resumable) continuation);
        invokeSuspend.left = leftValue;
        invokeSuspend.right = rightValue;
        return invokeSuspend.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        boolean left = this.left;
        boolean right = this.right;
        SuspendMarker singletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(source);
        // True only when both inputs are true.
        return Boolean.valueOf(left && right);
    }
}
