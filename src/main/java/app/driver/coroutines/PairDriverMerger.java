/*
 * Two three-argument suspend lambdas share this class, and caseIndex picks between them. Index 0
 * takes a (DriverStatus, Boolean) pair and a (Boolean, List) pair, and any other index takes a
 * Driver and a FilterOption. Each invoke builds a fresh instance with the same caseIndex, stores
 * the two inputs in L$0 and L$1, and runs invokeSuspend at once. invokeSuspend reads the inputs
 * back and returns the built value without suspending.
 */
package app.driver.coroutines;

import app.order.ui.FilterOption;
import hk.zenrotec.gogodriver.data.driver.Driver;
import hk.zenrotec.gogodriver.data.net.models.DriverStatus;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Case 0 merges two pairs into a DriverOrderState, otherwise pairs a driver with its filter option
public final class PairDriverMerger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;
    /**
     * Set at construction and copied into every instance that invoke creates, so the lambda keeps
     * its branch on every call.
     */
    public final int caseIndex;

    public PairDriverMerger(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
            case 0: {
                Pair first = (Pair) p1;
                Pair second = (Pair) p2;
                Continuation continuation = (Continuation) p3;
                // A new instance per call keeps separate invocations from sharing the L$0 and L$1
                // slots.
                PairDriverMerger merger = new PairDriverMerger(3, 0, continuation);
                merger.L$0 = first;
                merger.L$1 = second;
                return merger.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Driver driver = (Driver) p1;
                FilterOption filterOption = (FilterOption) p2;
                Continuation continuation = (Continuation) p3;
                PairDriverMerger merger = new PairDriverMerger(3, 1, continuation);
                merger.L$0 = driver;
                merger.L$1 = filterOption;
                return merger.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        switch (caseIndex) {
            case 0: {
                Pair first = (Pair) this.L$0;
                Pair second = (Pair) this.L$1;
                Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows only if the value carries a failure; invoke always passes Unit, so
                // nothing is thrown on that path.
                ResultKt.throwOnFailure($result);
                // Element order matters here. The first pair gives the status and then a Boolean,
                // and the second gives a Boolean and then the List. For example, (s, true) and
                // (false, list) yield DriverOrderState(s, true, false, list). Elements of another
                // type make the casts throw ClassCastException.
                return new DriverOrderState((DriverStatus) first.getFirst(), (Boolean) first.getSecond(), (Boolean) second.getFirst(), (List) second.getSecond());
            }
            default: {
                Driver driver = (Driver) this.L$0;
                FilterOption filterOption = (FilterOption) this.L$1;
                Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure($result);
                return new Pair<>(driver, filterOption);
            }
        }
    }
}
