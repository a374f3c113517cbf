/*
 * Builds a switch table over AmendmentType ordinals in which only DETAILED_MISCELLANEOUS maps to
 * case 1 and MOVER_OPTIONS to case 2; every other constant keeps 0 and so matches no case.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.AmendmentType;

public abstract class MoverAmendmentSwitchMap {

    // Maps AmendmentType ordinals to switch case indices.
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType;

    static {
        int[] ordinals = new int[AmendmentType.values().length];
        try {
            ordinals[AmendmentType.DETAILED_MISCELLANEOUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVER_OPTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType = ordinals;
    }

}
