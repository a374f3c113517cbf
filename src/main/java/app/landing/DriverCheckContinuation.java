/*
 * Suspension frame for AppInitializer.updateOnlineStatus that keeps a Driver in L$0. On resume,
 * invokeSuspend saves the result, sets label's sign bit and calls updateOnlineStatus again with
 * null and this frame.
 */
package app.landing;

import hk.zenrotec.gogodriver.data.driver.Driver;

public final class DriverCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Driver L$0;
    public Object result;
    public int label;

    public final AppInitializer owner;

    public DriverCheckContinuation(AppInitializer appInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = appInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateOnlineStatus(null, this);
    }
}
