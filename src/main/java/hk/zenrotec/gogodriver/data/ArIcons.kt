/*
 * Maps each requirement kind to the drawable resource id shown as its icon. The constant name
 * identifies the kind, and iconRes and iconResId return the same id. Some constants share one
 * drawable, so an icon cannot always be traced back to a single constant.
 */
package hk.zenrotec.gogodriver.data

import hk.zenrotec.gogodriver.R

enum class ArIcons(val iconRes: Int) {
    /**
     * MOVER and MOVING_HELP both use ic_requirement_mover, so looking up a constant by its icon
     * would be ambiguous.
     */
    MOVER(R.drawable.ic_requirement_mover),
    EXPRESS_DELIVERY(R.drawable.ic_requirement_express),
    ASSISTANT(R.drawable.ic_requirement_assistant),
    OTHER_FEE(R.drawable.ic_requirement_other),
    WRAPPING(R.drawable.ic_ar_wrapping),
    DUMPER(R.drawable.ic_requirement_dumper),
    NO_LIFT(R.drawable.ic_ar_no_lift),
    ASSEMBLY_DISMANTLE(R.drawable.ic_ar_assembly_dismantle),
    ERP_GANTRY_FEE(R.drawable.ic_ar_erp_gantry_fee),
    CAR_PARKING_FEE(R.drawable.ic_ar_car_parking_fee),
    TUNNEL_FEE(R.drawable.ic_ar_tunnel_fee),
    ADDITIONAL_TIME(R.drawable.ic_ar_additional_time),
    ADDITIONAL_HOURS(R.drawable.ic_ar_additional_hours),
    NEW_CAR(R.drawable.ic_requirement_new_car),
    BORROW_CARTS(R.drawable.ic_requirement_borrow_carts),
    PETS(R.drawable.ic_requirement_pets),
    PAY_BY_RECEIVER(R.drawable.ic_requirement_pay_by_receiver),
    ENGLISH(R.drawable.ic_requirement_english),
    /**
     * FULL_NET and HALF_NET use separate ic_requirement_remove_* drawables, while REMOVE_NET uses
     * ic_ar_remove_net, so all three remain distinct.
     */
    FULL_NET(R.drawable.ic_requirement_remove_full_net),
    HALF_NET(R.drawable.ic_requirement_remove_half_net),
    REMOVE_NET(R.drawable.ic_ar_remove_net),
    COVERED_LORRY(R.drawable.ic_requirement_covered_lorry),
    TAILGATE(R.drawable.ic_requirement_tailgate),
    REFRIGERATED(R.drawable.ic_requirement_refrigerated),
    STAND_SETUP_BREAKDOWN(R.drawable.ic_requirement_stand_setup_breakdown),
    FRONT_SEAT_PASSENGER(R.drawable.ic_ar_front_seat_passenger),
    RETURN_RECEIPT(R.drawable.ic_requirement_return_receipt),
    DOOR_TO_DOOR(R.drawable.ic_requirement_door_to_door),
    RETURN_TRIP(R.drawable.ic_requirement_return_trip),
    PROXY_BUYING(R.drawable.ic_ar_proxy_buying),
    PERMIT(R.drawable.ic_ar_permit),
    NIGHT_HOLDING(R.drawable.ic_requirement_night_holding),
    MOVING_HELP(R.drawable.ic_requirement_mover),
    DELIVERY_BAG(R.drawable.ic_requirement_delivery_bag),
    MOVER_FIXED_FEE(R.drawable.ic_requirement_mover_fixed_fee),
    ORDER_ROUTE(R.drawable.ic_ar_order_route),
    RESTRICTED_AREA(R.drawable.ic_requirement_restricted_area),
    /**
     * The semicolon ends the constant list, which the language needs before the property below can
     * be declared.
     */
    ;

    /**
     * Returns exactly iconRes; both names read the same value.
     */
    val iconResId: Int get() = iconRes
}
