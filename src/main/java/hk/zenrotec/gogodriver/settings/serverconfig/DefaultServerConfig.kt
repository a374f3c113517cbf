/*
 * Builds a fixed ServerConfig for a country code, picking one of three hard-coded configurations
 * by exact string match, or a minimal fallback for any other code. Every branch fills the same six
 * parts: wallets, invoice, grace period, release reasons, cancel reasons and per-vehicle driver
 * order preferences. The preference maps are keyed by VehicleType, so a vehicle type absent from a
 * country's map has no preference entry, and the fallback's disabled, empty map has none at all.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

/**
 * Has no fields, so get depends only on its argument, and each call builds new lists, maps and
 * config objects from the same literals. The maps come from mapOf, which iterates entries in the
 * order written, e.g. MOTORCYCLE first and VAN1000 last for VN.
 */
object DefaultServerConfig {
    /**
     * country is compared exactly as given, so lowercase or padded forms such as "hk" or " SG" do
     * not match and get the fallback config. The result is never null and no code raises an error;
     * an unknown code simply yields the minimal config.
     */
    fun get(country: String): ServerConfig {
        // Kotlin's List is covariant, so List<Nothing> is a subtype of every List<T>. This one
        // value therefore serves as the empty wallet list in the fallback, the empty method list
        // in the VN wallet and the empty reason lists, whatever their element types.
        val empty = emptyList<Nothing>()
        // Branches are checked top to bottom and the first equal string wins, so the else runs
        // only for codes that match none of the three. Across branches, invoice is enabled only
        // for SG. The grace period holds "10" everywhere but is enabled in every branch except VN.
        // Release and cancel reasons are enabled with entries only in HK and SG. Preferences are
        // enabled for the three named countries; their maps cover three vehicle types in HK, six
        // in SG and eight in VN. VN has no plain VAN key, so looking up VehicleType.VAN there
        // gives null.
        return when (country) {
            "HK" -> {
                // HK has two wallets. "cash_credit" passes null as the second WalletConfig
                // argument and one method in the third; "credit" is the reverse, with four methods
                // in the second and null in the third. "cash_credit" also appears as a method of
                // "credit". Reasons and extra requirements keep their listOf order. Only VAN,
                // MUDOU and MUDOU9 get preferences, all with a max passenger count of 5,
                // so a lookup for any other vehicle type on this map returns null. VAN excludes
                // "need_over_6ft" and "need_pet" on top of the six categories the two MUDOU types
                // share. Rearrange is off and cancellation is on.
                ServerConfig(
                        wallets = listOf(
                                WalletConfig(
                                        "cash_credit",
                                        null,
                                        listOf(
                                                WalletMethod("bank_transfer")
                                        )
                                ),
                                WalletConfig(
                                        "credit",
                                        listOf(
                                                WalletMethod("cash_credit"),
                                                WalletMethod("alipay"),
                                                WalletMethod("seven_eleven"),
                                                WalletMethod("other")
                                        ),
                                        null
                                )
                        ),
                        invoice = FeatureConfig(false, null),
                        gracePeriod = FeatureConfig(true, "10"),
                        releaseReasons = ReasonConfig(
                                true,
                                listOf(
                                        "could_not_settle_the_price_for_moving_service",
                                        "driver_took_this_order_by_mistake",
                                        "the_customer_have_has_required_different_tunnel_from_order_details",
                                        "other"
                                )
                        ),
                        cancelReasons = ReasonConfig(
                                true,
                                listOf(
                                        "customer_cancelled_no_specific_reason",
                                        "customer_cancelled_hired_another_vehicle",
                                        "unmatched_order_requirements",
                                        "no_appointment_made_by_customer",
                                        "unable_to_contact_customer",
                                        "other",
                                        "previous_driver_does_not_truly_release"
                                )
                        ),
                        driverOrderPreferences = DriverOrderPreferenceConfig(
                                enabled = true,
                                value = mapOf(
                                        VehicleType.VAN to DriverOrderPreference(
                                                maxPassengerCount = 5,
                                                extraRequirements = listOf(
                                                        "need_over_6ft",
                                                        "need_carry",
                                                        "need_english",
                                                        "pay_by_receiver",
                                                        "need_waste",
                                                        "need_cart",
                                                        "need_pet",
                                                        "need_new_car"
                                                )
                                        ),
                                        VehicleType.MUDOU to DriverOrderPreference(
                                                maxPassengerCount = 5,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_english",
                                                        "pay_by_receiver",
                                                        "need_waste",
                                                        "need_cart",
                                                        "need_new_car"
                                                )
                                        ),
                                        VehicleType.MUDOU9 to DriverOrderPreference(
                                                maxPassengerCount = 5,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_english",
                                                        "pay_by_receiver",
                                                        "need_waste",
                                                        "need_cart",
                                                        "need_new_car"
                                                )
                                        )
                                )
                        )
                )
            }
            "SG" -> {
                // SG has one "credit" wallet that fills both method slots. Rearrange and
                // cancellation are both on, with three cancellation reasons; the track view list
                // is the same seven reasons as HK. Only VAN sets serviceTypes, limited to DELIVERY
                // and TRANSPORT. VAN and the three lorry types use a max passenger count of 1, while
                // MOTORCYCLE and SEDAN leave both the count and serviceTypes to the
                // DriverOrderPreference constructor defaults. LORRY14 and LORRY24 hold the same
                // eight exclusions; LORRY10 has that list without "need_tailgate".
                ServerConfig(
                        wallets = listOf(
                                WalletConfig(
                                        "credit",
                                        listOf(
                                                WalletMethod("office"),
                                                WalletMethod("axs")
                                        ),
                                        listOf(
                                                WalletMethod("bank_transfer")
                                        )
                                )
                        ),
                        invoice = FeatureConfig(true, null),
                        gracePeriod = FeatureConfig(true, "10"),
                        releaseReasons = ReasonConfig(
                                true,
                                listOf(
                                        "unable_to_fulfill_order_requirements",
                                        "vehicle_breakdown_or_natural_disaster",
                                        "other"
                                )
                        ),
                        cancelReasons = ReasonConfig(
                                true,
                                listOf(
                                        "customer_cancelled_no_specific_reason",
                                        "customer_cancelled_hired_another_vehicle",
                                        "unmatched_order_requirements",
                                        "no_appointment_made_by_customer",
                                        "unable_to_contact_customer",
                                        "other",
                                        "previous_driver_does_not_truly_release"
                                )
                        ),
                        driverOrderPreferences = DriverOrderPreferenceConfig(
                                enabled = true,
                                value = mapOf(
                                        VehicleType.VAN to DriverOrderPreference(
                                                serviceTypes = listOf(ServiceType.DELIVERY, ServiceType.TRANSPORT),
                                                maxPassengerCount = 1,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_assistant",
                                                        "need_receipt",
                                                        "express_service",
                                                        "need_cart",
                                                        "need_pet",
                                                        "free_trade_zone_delivery"
                                                )
                                        ),
                                        VehicleType.MOTORCYCLE to DriverOrderPreference(
                                                extraRequirements = listOf(
                                                        "need_receipt",
                                                        "express_service",
                                                        "free_trade_zone_delivery"
                                                )
                                        ),
                                        VehicleType.SEDAN to DriverOrderPreference(
                                                extraRequirements = listOf(
                                                        "need_receipt",
                                                        "express_service",
                                                        "free_trade_zone_delivery"
                                                )
                                        ),
                                        VehicleType.LORRY10 to DriverOrderPreference(
                                                maxPassengerCount = 1,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_assistant",
                                                        "need_receipt",
                                                        "need_cart",
                                                        "free_trade_zone_delivery",
                                                        "need_covered_truck",
                                                        "need_refrigeration"
                                                )
                                        ),
                                        VehicleType.LORRY14 to DriverOrderPreference(
                                                maxPassengerCount = 1,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_assistant",
                                                        "need_receipt",
                                                        "need_cart",
                                                        "free_trade_zone_delivery",
                                                        "need_covered_truck",
                                                        "need_tailgate",
                                                        "need_refrigeration"
                                                )
                                        ),
                                        VehicleType.LORRY24 to DriverOrderPreference(
                                                maxPassengerCount = 1,
                                                extraRequirements = listOf(
                                                        "need_carry",
                                                        "need_assistant",
                                                        "need_receipt",
                                                        "need_cart",
                                                        "free_trade_zone_delivery",
                                                        "need_covered_truck",
                                                        "need_tailgate",
                                                        "need_refrigeration"
                                                )
                                        )
                                )
                        )
                )
            }
            "VN" -> {
                // VN passes wallets by position, which Kotlin allows only because it
                // comes before the named arguments. The "credit" wallet's second slot is an empty
                // list, not null as in the HK wallets. Both reason lists are empty and disabled,
                // and cancellation is off though it still carries "10". Every vehicle type except
                // MOTORCYCLE excludes the same five moving categories. vehicleTypes is
                // set only for the truck and van types, and each of those lists includes the key's
                // own type; TRICYCLE and MOTORCYCLE keep the constructor default. VAN1000 has the
                // longest list, five types.
                ServerConfig(
                        listOf(
                                WalletConfig("credit", empty, listOf(WalletMethod("bank_transfer")))
                        ),
                        invoice = FeatureConfig(false, null),
                        gracePeriod = FeatureConfig(false, "10"),
                        releaseReasons = ReasonConfig(false, empty),
                        cancelReasons = ReasonConfig(false, empty),
                        driverOrderPreferences = DriverOrderPreferenceConfig(
                                enabled = true,
                                value = mapOf(
                                        VehicleType.MOTORCYCLE to DriverOrderPreference(
                                                extraRequirements = listOf(
                                                        "door_to_door_delivery",
                                                        "need_roundtrip",
                                                        "proxy_payment"
                                                )
                                        ),
                                        VehicleType.TRICYCLE to DriverOrderPreference(
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.TRUCK500 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRICYCLE, VehicleType.TRUCK500),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.TRUCK1000 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRICYCLE, VehicleType.TRUCK500, VehicleType.TRUCK1000),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.TRUCK1500 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRUCK1000, VehicleType.TRUCK1500),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.TRUCK2000 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRUCK1500, VehicleType.TRUCK2000),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.VAN500 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRUCK500, VehicleType.VAN500, VehicleType.TRICYCLE),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        ),
                                        VehicleType.VAN1000 to DriverOrderPreference(
                                                vehicleTypes = listOf(VehicleType.TRUCK1000, VehicleType.VAN1000, VehicleType.TRUCK500, VehicleType.VAN500, VehicleType.TRICYCLE),
                                                extraRequirements = listOf(
                                                        "need_roundtrip",
                                                        "moving_ground_floor",
                                                        "moving_up_or_down_stairs",
                                                        "moving_up_and_down_stairs",
                                                        "num_movers"
                                                )
                                        )
                                )
                        )
                )
            }
            else -> {
                // Reached for any code other than the three above. Wallets are passed by position
                // as the shared empty list, so no wallet is offered at all. Invoice is off and
                // both reason configs are disabled with no entries. Preferences are disabled and
                // the map is empty, so a lookup for any vehicle type, e.g. VehicleType.VAN,
                // returns null here.
                ServerConfig(
                        empty,
                        invoice = FeatureConfig(false, null),
                        gracePeriod = FeatureConfig(true, "10"),
                        releaseReasons = ReasonConfig(false, empty),
                        cancelReasons = ReasonConfig(false, empty),
                        driverOrderPreferences = DriverOrderPreferenceConfig(
                                enabled = false,
                                value = emptyMap()
                        )
                )
            }
        }
    }
}
