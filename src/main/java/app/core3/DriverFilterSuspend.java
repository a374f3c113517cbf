/*
 * Suspend lambda of two arguments whose behavior depends on variant. Variant 0 returns the AND of
 * two Booleans; any other variant returns a Pair of a Driver and a Boolean. invoke builds a fresh
 * instance with the same variant on the caller's continuation, stores the arguments in flag and
 * value, and runs invokeSuspend at once without suspending.
 */
package app.core3;

import hk.zenrotec.gogodriver.data.driver.Driver;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DriverFilterSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Field use differs by variant. In variant 0, flag holds the first argument and value holds
     * the second, both Booleans. In the other variant, value holds the Driver and flag holds the
     * second argument.
     */
    public boolean flag;
    public Object value;
    public final int variant;

    public DriverFilterSuspend(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value, Object flag, Object continuation) {
        switch (variant) {
            case 0: {
                // Here the first parameter, named value, goes into flag, and the second, named
                // flag, goes into value, the reverse of their names.
                Boolean value2 = (Boolean) value;
                DriverFilterSuspend invokeSuspend = new DriverFilterSuspend(3, 0, (Continuation) continuation);
                invokeSuspend.flag = value2.booleanValue();
                invokeSuspend.value = (Boolean) flag;
                return invokeSuspend.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Driver driver = (Driver) value;
                boolean flagValue = (Boolean) flag;
                DriverFilterSuspend invokeSuspend = new DriverFilterSuspend(3, 1, (Continuation) continuation);
                invokeSuspend.value = driver;
                invokeSuspend.flag = flagValue;
                return invokeSuspend.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object source) {
        switch (variant) {
            case 0:
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(source);
                // For example, a first argument of true and a second of false gives false.
                return Boolean.valueOf(this.flag && ((Boolean) this.value).booleanValue());
            default:
                Driver driver = (Driver) this.value;
                boolean bool = this.flag;
                CoroutineSingletons singletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(source);
                // The Driver comes first in the Pair and the flag second, e.g. Pair(driver, true).
                return new Pair<>(driver, Boolean.valueOf(bool));
        }
    }
}
