/*
 * Combines three boolean inputs into one value as a Kotlin suspend lambda that takes three
 * arguments and a continuation. It returns true only when the first two are true and the third is
 * false. invoke unboxes the arguments, copies them into a fresh instance and runs invokeSuspend at
 * once, and invokeSuspend never suspends.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class BooleanAndCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each cast throws if its argument is not a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // Each call gets a new instance, so calls do not overwrite each other's flags.
        BooleanAndCombiner booleanAndCombiner = new BooleanAndCombiner(4, continuation);
        booleanAndCombiner.firstFlag = booleanValue;
        booleanAndCombiner.secondFlag = booleanValue2;
        booleanAndCombiner.thirdFlag = booleanValue3;
        return booleanAndCombiner.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        boolean z3 = this.thirdFlag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure; on the path through invoke it is Unit.
        ResultKt.throwOnFailure(obj);
        // Example: (true, true, false) gives true, while (true, true, true) or a false in either
        // of the first two gives false.
        return Boolean.valueOf(z && z2 && !z3);
    }

    /**
     * The arity 4 that invoke passes counts the three flags plus the continuation.
     */
    public BooleanAndCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }
}
