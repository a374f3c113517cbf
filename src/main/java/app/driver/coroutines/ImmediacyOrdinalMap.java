/*
 * Maps each ImmediacyType ordinal to a fixed switch key, 1 for IMMEDIATE and 2 for BOOKING. The
 * table is built from ordinal() at class load, so it stays correct if the enum order changes.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.order.ImmediacyType;

// Switch table for ImmediacyType ordinals
public abstract class ImmediacyOrdinalMap {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$ImmediacyType;

    static {
        // Any constant not assigned below keeps 0, which matches no case.
        int[] ordinals = new int[ImmediacyType.values().length];
        // Catching NoSuchFieldError means a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[ImmediacyType.IMMEDIATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ImmediacyType.BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$hk$zenrotec$gogodriver$data$order$ImmediacyType = ordinals;
    }
}
