package app.driver.ui;

public final class SuspendingContinuation extends Eh.c_2 {
    public Object result;
    public int suspendFlags;
    public final DriverProfileViewModel2 owner;

    public SuspendingContinuation(DriverProfileViewModel2 driverProfileViewModel2, Eh.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = driverProfileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume before re-entering loadProfile with this same
        // continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadProfile(this);
    }
}
