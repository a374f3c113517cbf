/*
 * Lists cart needs at pickup, at dropoff or at both, with properties that derive the cart count
 * and the location group from each constant.
 */
package hk.zenrotec.gogodriver.data.order

enum class MoveDoorToDoorType {
    NONE,
    QUOTATION,

    // Pickup need
    NEED_1_CART_AT_PICKUP,
    NEED_2_CARTS_AT_PICKUP,
    NEED_3_CARTS_AT_PICKUP,

    // Dropoff need
    NEED_1_CART_AT_DROPOFF,
    NEED_2_CARTS_AT_DROPOFF,
    NEED_3_CARTS_AT_DROPOFF,

    // Both need
    NEED_1_CART_AT_PICKUP_DROPOFF,
    NEED_2_CARTS_AT_PICKUP_DROPOFF,
    NEED_3_CARTS_AT_PICKUP_DROPOFF;

    /**
     * Returns the cart count for each constant; NONE, QUOTATION and any constant missing from this
     * when give 0, while NEED_3_CARTS_AT_PICKUP_DROPOFF gives 3.
     */
    val unit: Int get() {
        return when (this) {
            NEED_1_CART_AT_PICKUP -> 1
            NEED_2_CARTS_AT_PICKUP -> 2
            NEED_3_CARTS_AT_PICKUP -> 3
            NEED_1_CART_AT_DROPOFF -> 1
            NEED_2_CARTS_AT_DROPOFF -> 2
            NEED_3_CARTS_AT_DROPOFF -> 3
            NEED_1_CART_AT_PICKUP_DROPOFF -> 1
            NEED_2_CARTS_AT_PICKUP_DROPOFF -> 2
            NEED_3_CARTS_AT_PICKUP_DROPOFF -> 3
            else -> 0
        }
    }

    /**
     * Maps each constant to its location group, so NEED_2_CARTS_AT_DROPOFF gives DROPOFF; unlisted
     * constants give PickupType.NONE, so a new constant needs an entry in both whens.
     */
    val pickUpType: PickupType get() {
        return when (this) {
            NEED_1_CART_AT_PICKUP -> PickupType.PICKUP
            NEED_2_CARTS_AT_PICKUP -> PickupType.PICKUP
            NEED_3_CARTS_AT_PICKUP -> PickupType.PICKUP
            NEED_1_CART_AT_DROPOFF -> PickupType.DROPOFF
            NEED_2_CARTS_AT_DROPOFF -> PickupType.DROPOFF
            NEED_3_CARTS_AT_DROPOFF -> PickupType.DROPOFF
            NEED_1_CART_AT_PICKUP_DROPOFF -> PickupType.PICKUP_DROPOFF
            NEED_2_CARTS_AT_PICKUP_DROPOFF -> PickupType.PICKUP_DROPOFF
            NEED_3_CARTS_AT_PICKUP_DROPOFF -> PickupType.PICKUP_DROPOFF
            else -> PickupType.NONE
        }
    }
}
