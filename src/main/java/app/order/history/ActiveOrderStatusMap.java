/*
 * Builds a lookup from each OrderStatus ordinal to a switch case number: ACTIVE 1, COMPLETED 2,
 * CANCELLED 3, and any other constant 0.
 */
package app.order.history;

import hk.zenrotec.gogodriver.data.order.OrderStatus;

/** Case numbers of each {@link OrderStatus} for switch statements. */
public abstract class ActiveOrderStatusMap {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$OrderStatus;

    static {
        // Sized from values() so every ordinal is a valid index; each try skips a constant missing
        // at run time and leaves its slot at 0.
        int[] ordinals = new int[OrderStatus.values().length];
        try {
            ordinals[OrderStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$OrderStatus = ordinals;
    }
}
