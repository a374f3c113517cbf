/*
 * Lists the lifecycle states of a delivery order and two groupings of them, active and picked-up.
 */
package hk.zenrotec.gogodriver.data.order.delivery

enum class DeliveryOrderStatus {

    PENDING,
    ACCEPTED,
    PICKED_UP,
    DELIVERED,
    COMPLETED,
    CANCELLED,
    RETURNED;

    /**
     * PENDING, COMPLETED and CANCELLED are not active; RETURNED counts as both active and picked.
     */
    val isActive: Boolean
        get() {
            return this == ACCEPTED ||
                    this == PICKED_UP ||
                    this == DELIVERED ||
                    this == RETURNED

        }

    val isPicked: Boolean
        get() {
            return this == PICKED_UP ||
                    this == DELIVERED ||
                    this == COMPLETED ||
                    this == RETURNED
        }
}
