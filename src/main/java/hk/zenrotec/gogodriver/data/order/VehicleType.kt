/*
 * Enumerates the vehicle kinds as plain constants with no fields or methods, UNKNOWN among them
 * and VAN500 and VAN1000 placed after it.
 */
package hk.zenrotec.gogodriver.data.order

enum class VehicleType {
    VAN,
    MUDOU,
    MUDOU9,
    MOTORCYCLE,
    SEDAN,
    LORRY10,
    LORRY14,
    LORRY24,
    LORRY26,
    VAN12,
    STRUCK,
    MTRUCK,
    WALKER,
    BIKER,
    TRUCK500,
    TRUCK1000,
    TRUCK1500,
    TRUCK2000,
    TRICYCLE,
    TON1,
    TON2,
    TON3,
    TON4,
    TON5,
    TON6,
    TON8,
    UNKNOWN,
    VAN500,
    VAN1000
}
