/*
 * Builds, once at class initialization, a table that turns an AmendmentType into a dense case
 * number for switch statements. The array is indexed by each constant's ordinal and holds a case
 * number from 1 to 22; any constant not listed keeps 0, which matches no case. Each assignment is
 * guarded separately, so a constant missing from AmendmentType at run time only leaves its slot at
 * 0 instead of failing the whole initialization.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.data.order.AmendmentType;

public abstract class AmendmentTypeSwitchMap {

    // Maps AmendmentType ordinals to switch case indices.
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType;

    static {
        // Sized from values().length so that every ordinal has a slot, including any constant not
        // named below.
        int[] ordinals = new int[AmendmentType.values().length];
        try {
            // Whatever ordinal TUNNEL_TOLLS has, that slot now holds 1, so a switch on a
            // TUNNEL_TOLLS value takes case 1.
            ordinals[AmendmentType.TUNNEL_TOLLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.PARKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.ERP_GANTRY_FEE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_CARRY_NO_LIFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_DISPOSAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_WRAPPING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.REMOVE_NET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVER_OPTIONS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.CART_COUNT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_ENGLISH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_PET.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.WASTE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.RENT_HOURS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.ADDITIONAL_TIME.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.TOLL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.PERMIT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NIGHT_HOLDING_CHARGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.DETAILED_MISCELLANEOUS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVE_DOOR_TO_DOOR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVING_HELP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after all slots are filled, so readers never see a partly
        // built array.
        $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType = ordinals;
    }

}
