package app.landing;

import hk.zenrotec.gogodriver.data.driver.Driver;

public final class DriverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Driver L$0;
    public Object result;
    public int label;

    public final AppInitializer owner;

    public DriverContinuation(AppInitializer appInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = appInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed invoke call; the low bits of label still hold the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
