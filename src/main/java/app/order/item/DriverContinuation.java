/*
 * Holds the suspended state of DriverStateCollector.handleDriver between suspension points. label
 * records where to resume, result receives the resumed value, and driver holds a Driver across the
 * suspension.
 */
package app.order.item;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import hk.zenrotec.gogodriver.data.driver.Driver;

public final class DriverContinuation extends ContinuationImpl {
    public Driver driver;
    public int label;
    public final DriverStateCollector owner;
    public Object result;

    public DriverContinuation(DriverStateCollector driverStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = driverStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this as a resumed call, so handleDriver can tell it
        // apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is passed because the resumed call works from the state saved in
        // this continuation.
        return this.owner.handleDriver(null, this);
    }
}
