/*
 * Maps each SaturationLevel ordinal to a fixed case number (HEAVY 1, LIGHT 2, NORMAL 3), so
 * switches do not depend on the enum's declaration order.
 */
package app.order.item;

import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel;

public abstract class TrafficLevelMapping {
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$traffic$SaturationLevel;

    static {
        int[] is = new int[SaturationLevel.values().length];
        // Each assignment has its own try, so a constant missing from the running SaturationLevel
        // leaves only its slot at 0, which matches no case.
        try {
            is[SaturationLevel.HEAVY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SaturationLevel.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SaturationLevel.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$traffic$SaturationLevel = is;
    }
}
