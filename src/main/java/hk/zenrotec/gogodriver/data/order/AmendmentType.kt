package hk.zenrotec.gogodriver.data.order

/**
 * One constant per kind of order amendment. The declaration order sets each ordinal.
 */
enum class AmendmentType {
    RENT_HOURS, TUNNEL_TOLLS, PARKING, DETAILED_MISCELLANEOUS, MOVER, WASTE, ORDER_ROUTES, REMOVE_NET,
    CART_COUNT, NEED_ENGLISH, NEED_PET, ERP_GANTRY_FEE, NEED_ASSEMBLY_AND_DISMANTLE, NEED_CARRY_NO_LIFT,
    NEED_DISPOSAL, NEED_WRAPPING, ADDITIONAL_TIME, PERMIT, TOLL, NIGHT_HOLDING_CHARGE,
    MOVER_OPTIONS, MOVE_DOOR_TO_DOOR, MOVING_HELP,
    // A row that submits its options as they are (emitAmendmentTypeCoroutine); added last, so no ordinal moves.
    OTHERS
}
