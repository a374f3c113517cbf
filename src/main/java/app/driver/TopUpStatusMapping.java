/*
 * Builds, once at class load, a table from Status ordinal to switch label: PENDING gives 1,
 * REJECTED gives 2, any other constant 0.
 */
package app.driver;

import hk.zenrotec.gogodriver.data.topup.Status;

// Maps top-up Status constants to switch indices.
public abstract class TopUpStatusMapping {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$topup$Status;

    static {
        int[] indices = new int[Status.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so only that slot stays 0.
        try {
            indices[Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Status.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$topup$Status = indices;
    }
}
