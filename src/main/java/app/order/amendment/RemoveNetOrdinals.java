/*
 * Builds a table once, at class load, from each RemoveNet ordinal to a 1-based case number (NONE
 * 1, HALF 2, FULL 3) for switch lookups.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.RemoveNet;

// Maps RemoveNet constants to the case indexes used by switch statements.
public abstract class RemoveNetOrdinals {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$RemoveNet;

    static {
        int[] ordinals = new int[RemoveNet.values().length];
        // Each store is guarded so that a constant missing at run time leaves its slot 0 rather
        // than failing class init.
        try {
            ordinals[RemoveNet.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RemoveNet.HALF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RemoveNet.FULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$RemoveNet = ordinals;
    }
}
