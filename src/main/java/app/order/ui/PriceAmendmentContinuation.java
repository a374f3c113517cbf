/*
 * Holds the suspended state of OrderDetailsScreenCollector.applyPriceAmendment: the PriceAmendment
 * and FragmentTransaction kept across the suspension, the resume value in result and the resume
 * point in label.
 */
package app.order.ui;

import androidx.fragment.app.FragmentTransaction;

import hk.zenrotec.gogodriver.data.net.models.PriceAmendment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PriceAmendmentContinuation extends ContinuationImpl {
    public int label;
    public PriceAmendment priceAmendment;
    public final OrderDetailsScreenCollector repository;
    public Object result;
    public FragmentTransaction transaction;

    public PriceAmendmentContinuation(OrderDetailsScreenCollector orderDetailsScreenCollector, Continuation continuation) {
        super(continuation);
        this.repository = orderDetailsScreenCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the amendment, so any amendment needed after resumption has to
        // come from the priceAmendment field.
        return this.repository.applyPriceAmendment((PriceAmendment) null, this);
    }
}
