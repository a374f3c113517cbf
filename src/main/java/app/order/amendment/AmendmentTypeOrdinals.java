/*
 * Builds a table once, at class load, from each AmendmentType ordinal to a 1-based case number, so
 * switch code can index it by ordinal.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.AmendmentType;

// Maps AmendmentType constants to the case indexes used by switch statements.
public abstract class AmendmentTypeOrdinals {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType;

    static {
        int[] ordinals = new int[AmendmentType.values().length];
        // Each store has its own try: a constant missing at run time throws NoSuchFieldError, and
        // its slot stays 0 instead of class init failing.
        try {
            ordinals[AmendmentType.NEED_ENGLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_PET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NIGHT_HOLDING_CHARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType = ordinals;
    }
}
