/*
 * Suspension frame for LandingEventCollector.syncUnifiedPricing that keeps only result and label.
 * On resume it stores the result, sets label's sign bit and re-enters syncUnifiedPricing with Unit
 * and this continuation.
 */
package app.landing;

public final class LandingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final LandingEventCollector owner;

    public LandingContinuation(LandingEventCollector landingEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = landingEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncUnifiedPricing(kotlin.Unit.INSTANCE, this);
    }
}
