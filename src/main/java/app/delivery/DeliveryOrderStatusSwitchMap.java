/*
 * Lookup table from a DeliveryOrderStatus ordinal to a small case number for switch statements.
 * The values are ACCEPTED 1, PICKED_UP 2, DELIVERED 3, COMPLETED 4 and RETURNED 5. Any status not
 * listed maps to 0.
 */
package app.delivery;

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus;

public abstract class DeliveryOrderStatusSwitchMap {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$delivery$DeliveryOrderStatus;

    static {
        int[] is = new int[DeliveryOrderStatus.values().length];
        // Each entry is guarded, so a constant missing from the enum at run time leaves its slot
        // at 0 instead of failing class loading.
        try {
            is[DeliveryOrderStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeliveryOrderStatus.PICKED_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeliveryOrderStatus.DELIVERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeliveryOrderStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeliveryOrderStatus.RETURNED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$delivery$DeliveryOrderStatus = is;
    }
}
