/*
 * Declares four location groups, which MoveDoorToDoorType.pickUpType maps its constants onto.
 */
package hk.zenrotec.gogodriver.data.order

enum class PickupType {
    NONE,
    PICKUP,
    DROPOFF,
    PICKUP_DROPOFF;
}
