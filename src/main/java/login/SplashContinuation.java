/*
 * Holds the state of a suspended SplashFragment.fetchLocation call: the value it is resumed with
 * and a label for the resume point. On resumption, it calls fetchLocation again with itself so the
 * function can continue from the stored point.
 */
package login;

import hk.zenrotec.gogodriver.login.SplashFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The resume point index read by fetchLocation. Its value is managed by that function, apart
     * from the high bit set below.
     */
    public int label;
    public final SplashFragment fragment;

    public SplashContinuation(SplashFragment splashFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = splashFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // fetchLocation receives this object so it can read result and label and carry on from
        // where it stopped.
        return SplashFragment.fetchLocation(this.fragment, this);
    }
}
