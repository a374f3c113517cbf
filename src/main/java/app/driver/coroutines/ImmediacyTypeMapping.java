/*
 * Table from ImmediacyType ordinal to a switch case number: 1 for IMMEDIATE, 2 for BOOKING and 0
 * for any other constant.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.order.ImmediacyType;

public abstract class ImmediacyTypeMapping {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$ImmediacyType;

    static {
        int[] mapping = new int[ImmediacyType.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and the entry is
        // simply skipped.
        try {
            mapping[ImmediacyType.IMMEDIATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImmediacyType.BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$ImmediacyType = mapping;
    }
}
