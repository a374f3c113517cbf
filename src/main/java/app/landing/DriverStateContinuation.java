/*
 * Suspension frame for AppInitializer.refreshDriverData that keeps a Driver in L$0 and an int in
 * I$0 across suspension. invokeSuspend records the result, sets label's sign bit and re-enters
 * refreshDriverData with null and itself.
 */
package app.landing;

import hk.zenrotec.gogodriver.data.driver.Driver;

public final class DriverStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Driver L$0;
    public int I$0;
    public Object result;
    public int label;

    public final AppInitializer owner;

    public DriverStateContinuation(AppInitializer appInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = appInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshDriverData(null, this);
    }
}
