/*
 * Suspension frame for the static LandingActivity.resumeLanding that holds no locals besides
 * result and label. On resume it stores the result, sets label's sign bit and calls resumeLanding
 * with the owning activity, null and itself.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;

public final class LandingActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final LandingActivity owner;

    public LandingActivityContinuation(LandingActivity landingActivity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = landingActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LandingActivity.resumeLanding(this.owner, null, this);
    }
}
