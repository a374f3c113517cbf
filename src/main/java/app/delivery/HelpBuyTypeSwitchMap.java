/*
 * Lookup table from a HelpBuyType ordinal to switch case numbers: TYPE_UNDER_500 1, TYPE_500_1K 2
 * and TYPE_1K_1K5 3. Any other type maps to 0.
 */
package app.delivery;

import hk.zenrotec.gogodriver.data.net.models.HelpBuyType;

public abstract class HelpBuyTypeSwitchMap {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$net$models$HelpBuyType;

    static {
        int[] is = new int[HelpBuyType.values().length];
        // A constant absent at run time leaves its slot at 0 instead of stopping class loading.
        try {
            is[HelpBuyType.TYPE_UNDER_500.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HelpBuyType.TYPE_500_1K.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HelpBuyType.TYPE_1K_1K5.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$net$models$HelpBuyType = is;
    }
}
