/*
 * Holds the suspended state for LandingEventCollector.handleAutoPickedUpdate, with L$0 keeping the
 * update across suspension. invokeSuspend stores the resumed result, sets label's sign bit and
 * re-enters that method with a null argument and this continuation.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate;

public final class AutoPickedUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OrderAutoPickedUpdate L$0;

    public Object result;

    public int label;

    public final LandingEventCollector owner;

    public AutoPickedUpdateContinuation(LandingEventCollector landingEventCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = landingEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAutoPickedUpdate(null, this);
    }
}
