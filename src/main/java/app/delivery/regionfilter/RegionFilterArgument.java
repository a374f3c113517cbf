/*
 * Supplies one of two values from the delivery region filter activity when invoked, chosen by an
 * int fixed at construction, so the same type can back different lazy lookups.
 */
package app.delivery.regionfilter;

import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity;

import kotlin.jvm.functions.Function0;

public final class RegionFilterArgument implements Function0 {
    /**
     * Selects what invoke returns: 0 gives the activity's view model factory, and any other value
     * gives the pickup flag.
     */
    public final int variant;
    public final DeliveryRegionFilterActivity activity;

    public RegionFilterArgument(DeliveryRegionFilterActivity deliveryRegionFilterActivity, int variant) {
        this.variant = variant;
        this.activity = deliveryRegionFilterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selected = this.variant;
        DeliveryRegionFilterActivity deliveryRegionFilterActivity = this.activity;
        switch (selected) {
            case 0:
                int stable = DeliveryRegionFilterActivity.$stable;
                return deliveryRegionFilterActivity.getViewModelFactory();
            default:
                int pickupStable = DeliveryRegionFilterActivity.$stable;
                // A missing extra yields false, and the primitive is boxed to Boolean because
                // invoke returns Object.
                return deliveryRegionFilterActivity.getIntent().getBooleanExtra("EXTRA_IS_PICKUP", false);
        }
    }
}
