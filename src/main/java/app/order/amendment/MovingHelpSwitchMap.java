/*
 * Builds, at class initialization, a switch table indexed by MovingHelp ordinal: NONE maps to case
 * 1 and the four moving options to cases 2 through 5 in the order listed. Each slot is set in its
 * own guarded step, so a constant absent at run time leaves only that slot at 0.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.MovingHelp;

public abstract class MovingHelpSwitchMap {

    // Maps MovingHelp ordinals to switch case indices.
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$MovingHelp;

    static {
        int[] ordinals = new int[MovingHelp.values().length];
        try {
            ordinals[MovingHelp.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovingHelp.MOVING_GROUND_FLOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovingHelp.MOVING_GROUND_FLOOR_BOTH_WAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovingHelp.MOVING_UP_OR_DOWN_STAIRS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovingHelp.MOVING_UP_AND_DOWN_STAIRS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hk$zenrotec$gogodriver$data$order$MovingHelp = ordinals;
    }

}
