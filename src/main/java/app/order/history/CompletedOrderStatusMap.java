/*
 * Builds the same kind of ordinal-to-case lookup as the active map, but in a different order:
 * COMPLETED 1, CANCELLED 2, ACTIVE 3, and any other constant 0. Each NoSuchFieldError is caught,
 * so the slot of a constant absent at run time stays 0.
 */
package app.order.history;

import hk.zenrotec.gogodriver.data.order.OrderStatus;

/** Case numbers of each {@link OrderStatus} for switch statements. */
public abstract class CompletedOrderStatusMap {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$OrderStatus;

    static {
        int[] ordinals = new int[OrderStatus.values().length];
        try {
            ordinals[OrderStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$OrderStatus = ordinals;
    }
}
