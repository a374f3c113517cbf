/*
 * Builds a lookup table that maps each AmendmentType constant's ordinal to a case number from 1 to
 * 22. Code can then branch on an amendment type by indexing this array with ordinal() and
 * switching on the int it gets back. The table is filled once in the static initializer and
 * published through the single public static field. Slots for constants that are not listed here
 * stay 0.
 */
package app.order.ui;

import hk.zenrotec.gogodriver.data.order.AmendmentType;

public abstract class AmendmentTypeMapping {
    /**
     * Indexed by AmendmentType.ordinal(). It holds 1 to 22 for the listed constants and 0 for any
     * other; for example, TUNNEL_TOLLS gives 1, PARKING gives 5 and MOVING_HELP gives 22.
     */
    public static final int[] $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType;

    static {
        // Sized by values().length, so every ordinal of the AmendmentType loaded at run time has a
        // slot, even constants that get no case number.
        int[] ordinals = new int[AmendmentType.values().length];
        // Each assignment sits in its own try. If a constant is missing from the AmendmentType
        // class loaded at run time, NoSuchFieldError is thrown for that entry only; the catch
        // leaves its slot at 0 and the remaining entries are still filled.
        try {
            ordinals[AmendmentType.TUNNEL_TOLLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.CART_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.RENT_HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.ADDITIONAL_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.PARKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.WASTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.ERP_GANTRY_FEE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_CARRY_NO_LIFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_DISPOSAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_WRAPPING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.TOLL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.PERMIT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.REMOVE_NET.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_ENGLISH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NEED_PET.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.DETAILED_MISCELLANEOUS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.NIGHT_HOLDING_CHARGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.ORDER_ROUTES.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVE_DOOR_TO_DOOR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AmendmentType.MOVING_HELP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been written, so any reader of it sees
        // the finished table.
        $SwitchMap$hk$zenrotec$gogodriver$data$order$AmendmentType = ordinals;
    }
}
