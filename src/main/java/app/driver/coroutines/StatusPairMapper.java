/*
 * Two suspend lambdas taking a DriverStatus, a Boolean and a continuation, chosen by caseIndex.
 * Case 0 returns the inputs as a kotlin Pair, and any other index wraps them in a
 * DriverStatusChange. Each invoke creates a new instance with the same caseIndex, stores the
 * status in L$0 and the flag in Z$0, and runs invokeSuspend at once. invokeSuspend returns without
 * suspending.
 */
package app.driver.coroutines;

import app.delivery.orders.DriverStatusChange;
import hk.zenrotec.gogodriver.data.net.models.DriverStatus;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Combines a driver status with a flag; case 0 yields a Pair, otherwise a DriverStatusChange
public final class StatusPairMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public DriverStatus L$0;
    public boolean Z$0;
    public final int caseIndex;

    public StatusPairMapper(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        DriverStatus status = (DriverStatus) p1;
        // Unboxing throws NullPointerException if p2 is null, before either branch runs. A null
        // status is passed through unchanged.
        boolean booleanValue = (Boolean) p2;
        Continuation continuation = (Continuation) p3;
        switch (caseIndex) {
            case 0: {
                // A fresh instance per call keeps separate invocations from sharing the L$0 and
                // Z$0 slots.
                StatusPairMapper mapper = new StatusPairMapper(3, 0, continuation);
                mapper.L$0 = status;
                mapper.Z$0 = booleanValue;
                return mapper.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StatusPairMapper mapper = new StatusPairMapper(3, 1, continuation);
                mapper.L$0 = status;
                mapper.Z$0 = booleanValue;
                return mapper.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        switch (caseIndex) {
            case 0: {
                DriverStatus status = this.L$0;
                boolean flag = this.Z$0;
                Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure($result);
                // The flag is boxed again because Pair holds objects; for example, status s with
                // true gives Pair(s, true).
                Boolean bool = flag;
                return new Pair<>(status, bool);
            }
            default: {
                DriverStatus status = this.L$0;
                boolean flag = this.Z$0;
                Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure($result);
                return new DriverStatusChange(status, flag);
            }
        }
    }
}
