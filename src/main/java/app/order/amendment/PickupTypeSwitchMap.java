/*
 * Builds a switch table indexed by PickupType ordinal, mapping NONE, PICKUP, DROPOFF and
 * PICKUP_DROPOFF to cases 1 to 4; each step is guarded, so a missing constant leaves its slot 0
 * instead of failing initialization.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.PickupType;

public abstract class PickupTypeSwitchMap {

    // Maps PickupType ordinals to switch case indices.
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$PickupType;

    static {
        int[] ordinals = new int[PickupType.values().length];
        try {
            ordinals[PickupType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PickupType.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PickupType.DROPOFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PickupType.PICKUP_DROPOFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$PickupType = ordinals;
    }

}
