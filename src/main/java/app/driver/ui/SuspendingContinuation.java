package app.driver.ui;

public final class SuspendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final DriverProfileViewModel2 owner;

    public SuspendingContinuation(DriverProfileViewModel2 driverProfileViewModel2, kotlin.coroutines.Continuation<Object> continuationImpl) {
        super(continuationImpl);
        this.owner = driverProfileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume before re-entering loadDriverProfile with this same
        // continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadDriverProfile(this);
    }
}
