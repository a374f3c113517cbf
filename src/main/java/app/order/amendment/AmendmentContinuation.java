/*
 * Saves the suspended state of OrderAmendmentViewModel.previewAmendment so that it can resume: the
 * delivered result, the state label and the locals kept across a suspension point.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.ExtraRequirement;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AmendmentContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public boolean checked;
    public ExtraRequirement previousRequirement;
    public List requirements;
    public ExtraRequirement requirement;

    public final OrderAmendmentViewModel owner;

    public AmendmentContinuation(OrderAmendmentViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label while its low bits keep the state number, and
        // previewAmendment is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;

        return this.owner.previewAmendment(false, this);
    }
}
