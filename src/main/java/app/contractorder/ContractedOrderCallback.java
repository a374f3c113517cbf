/*
 * Supplies a ContractedOrderActivity's view model factory lazily, as a Kotlin Function0 that can
 * be passed where a no-argument lambda is expected.
 */
package app.contractorder;

import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lambda callback for ContractedOrderActivity access.
 * Every kind returns the activity's view model factory.
 */
public final class ContractedOrderCallback implements Function0 {
    public final int kind;
    public final ContractedOrderActivity activity;
    public ContractedOrderCallback(ContractedOrderActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    /**
     * The factory is read from the activity on each call rather than at construction, so any later
     * change in the activity is seen.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: { int unused = ContractedOrderActivity.NO_VALUE; return activity.getViewModelFactory(); }
            default: { int unused = ContractedOrderActivity.NO_VALUE; return activity.getViewModelFactory(); }
        }
    }
}
