/*
 * Holds the extra charges a driver adds to an order and turns them into a total price and an
 * analytics summary. PriceAmendment keeps fixed amounts, counted items and option flags in mutable
 * fields. total() adds the fixed amounts to charges that the top-level helpers look up in the
 * configuration returned by ServerConfigConnector2.take(). getDataForAnalytics() compares the
 * fields with a DetailedOrder's existing extraRequirements to build tag names and a requirements
 * snapshot. Most helpers return zero when the configuration, its enabled flag or the entry for the
 * chosen option is missing.
 */
package hk.zenrotec.gogodriver.data.net.models

import android.graphics.Bitmap
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.ExtraRequirement
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.math.BigDecimal
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.settings.serverconfig.AdditionalHourCarTypeChargesConfig
import hk.zenrotec.gogodriver.settings.serverconfig.CargoInsuranceConfig
import java.math.MathContext

/**
 * Every field is a var, so screens can edit an instance in place; deepCopy() gives an edited copy
 * its own lists and counters so that the original keeps its values.
 */
@JsonClass(generateAdapter = true)
data class PriceAmendment(
    var additionalHours: BigDecimal = BigDecimal.ZERO,
    var additionalTime: BigDecimal = BigDecimal.ZERO,
    var quantity: BigDecimal = BigDecimal.ZERO,
    var mover: BigDecimal? = null,
    var moverOptions: NumberListCount = NumberListCount(),
    var waste: BigDecimal? = null,
    var parking: BigDecimal = BigDecimal.ZERO,
    var tunnelTollsCount: NumberListCount = NumberListCount(),
    var miscellaneous: MutableList<KeyValuePair> = mutableListOf(),
    var upload: Bitmap? = null,
    var removeNet: RemoveNet = RemoveNet.NONE,
    var english: Boolean = false,
    var pets: Boolean = false,
    var carts: NumberListCount = NumberListCount(),
    var erpGantryFee: BigDecimal = BigDecimal.ZERO,
    var assemblyDismantle: BigDecimal = BigDecimal.ZERO,
    var noLift: BigDecimal = BigDecimal.ZERO,
    var disposal: BigDecimal = BigDecimal.ZERO,
    var wrapping: BigDecimal = BigDecimal.ZERO,
    var toll: BigDecimal = BigDecimal.ZERO,
    var permit: BigDecimal = BigDecimal.ZERO,
    var nightHoldingCharge: Boolean = false,
    var moveDoorToDoor: MoveDoorToDoorType? = null,
    var movingHelp: MovingHelp = MovingHelp.NONE,
) {
    /**
     * Declared in the body rather than the constructor, so the generated equals, copy and toString
     * ignore it, as does the hand-written hashCode below.
     */
    var uuid: String? = null

    /**
     * Compares against a fresh default instance using the generated equals. Any constructor field
     * off its default, such as parking at 5 or english true, makes this false, while uuid never
     * affects the result.
     */
    fun isEmpty(): Boolean = this == PriceAmendment()

    /**
     * Returns tag names for the analytics event together with the requirement set the order would
     * have after this amendment. Amounts add a tag only when above zero, and flag-style options
     * are judged against order.extraRequirements by the helpers below. Tags follow the fixed order
     * of these checks. For example, parking 50 and english true on an order without English gives
     * ["parking", "english"] with needEnglish true.
     */
    fun getDataForAnalytics(order: DetailedOrder): Pair<List<String>, ExtraRequirement> {
        val selectedAmendments: MutableList<String> = mutableListOf()
        val selectedRequirements = ExtraRequirement()
        if (tunnelTollsCount.priceTotal > BigDecimal.ZERO) {
            selectedAmendments.add("tunnel_tolls")
        }
        if (parking > BigDecimal.ZERO) {
            selectedAmendments.add("parking")
        }
        if (erpGantryFee > BigDecimal.ZERO) {
            selectedAmendments.add("erpGantryFee")
        }
        if (assemblyDismantle > BigDecimal.ZERO) {
            selectedAmendments.add("assemblyAndDismantle")
        }
        if (noLift > BigDecimal.ZERO) {
            selectedAmendments.add("noLift")
        }
        if (disposal > BigDecimal.ZERO) {
            selectedAmendments.add("disposal")
        }
        if (wrapping > BigDecimal.ZERO) {
            selectedAmendments.add("wrapping")
        }

        // These helpers fill selectedRequirements as well as adding tags, so each requirement
        // field of the result is set by exactly one of them.
        addRemoveNetForAnalytics(order, selectedRequirements, selectedAmendments)
        addMoverForAnalytics(selectedAmendments, selectedRequirements, order)
        addCartChangedForAnalytics(order, selectedRequirements, selectedAmendments)
        addEnglishForAnalytics(order, selectedRequirements, selectedAmendments)
        addPetsForAnalytics(order, selectedRequirements, selectedAmendments)
        addWasteForAnalytics(selectedAmendments, selectedRequirements, order)
        if (additionalHours > BigDecimal.ZERO) {
            selectedAmendments.add("rent_hours")
        }
        if (additionalTime > BigDecimal.ZERO) {
            selectedAmendments.add("additional_time")
        }

        if (toll > BigDecimal.ZERO) {
            selectedAmendments.add("toll")
        }
        if (permit > BigDecimal.ZERO) {
            selectedAmendments.add("permit")
        }
        if (nightHoldingCharge) {
            selectedAmendments.add("night_holding_charge")
        }
        // A missing key counts as 0, so the tag is added only when the driver chose at least one
        // of this option.
        if ((moverOptions.counts["moving_ground_floor"] ?: 0) > 0) {
            selectedAmendments.add("moving_ground_floor")
        }

        if ((moverOptions.counts["moving_multiple_floors"] ?: 0) > 0) {
            selectedAmendments.add("moving_multiple_floors")
        }
        if (movingHelp != MovingHelp.NONE) {
            selectedAmendments.add("moving_help")
        }
        // Each entry adds its own tag, so repeated keys produce repeated tags, and an entry is
        // tagged whatever its value, including zero.
        selectedAmendments.addAll(miscellaneous.map { "miscellaneous_" + it.key })

        return Pair(selectedAmendments, selectedRequirements)
    }

    /**
     * Reports borrowed carts: vans are compared on the "borrow_carts" count and all other vehicles
     * on "borrow_forklifts", each against the order's borrowCarts. When the count matches and the
     * order has a value, the old value is kept and no tag is added. Example: order borrowCarts 2
     * on a van with borrow_carts 2 returns early with 2.
     */
    private fun addCartChangedForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        if (order.vehicleType == VehicleType.VAN) {
            val currentBorrowCarts = carts.counts["borrow_carts"] ?: 0
            val prevBorrowCarts = order.extraRequirements.borrowCarts
            // If the order has no previous value, this check always fails and the new count is
            // recorded below.
            if (prevBorrowCarts != null && currentBorrowCarts == prevBorrowCarts) {
                selectedRequirements.borrowCarts = order.extraRequirements.borrowCarts
                return
            }
        } else {
            val currentBorrowCarts = carts.counts["borrow_forklifts"] ?: 0
            val prevBorrowCarts = order.extraRequirements.borrowCarts
            if (prevBorrowCarts != null && currentBorrowCarts == prevBorrowCarts) {
                selectedRequirements.borrowCarts = order.extraRequirements.borrowCarts
                return
            }
        }

        // Adds up every counter in carts regardless of key, so on the fall-through path any other
        // counts also go into the recorded number.
        selectedRequirements.borrowCarts = carts.counts.values.sum()
        if (carts.priceTotal > BigDecimal.ZERO) {
            selectedAmendments.add("borrow_cart")
        }
    }

    /**
     * Switching English on adds the tag; switching it off only records false with no tag, and an
     * unchanged value copies the order's setting.
     */
    private fun addEnglishForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        if (english != order.extraRequirements.needEnglish) {
            selectedRequirements.needEnglish = english
            if (english) {
                selectedAmendments.add("english")
            }
        } else {
            selectedRequirements.needEnglish = order.extraRequirements.needEnglish
        }
    }

    /**
     * Any non-null mover amount, even BigDecimal.ZERO, counts as carry being requested.
     */
    private fun addMoverForAnalytics(
        selectedAmendments: MutableList<String>,
        selectedRequirements: ExtraRequirement,
        order: DetailedOrder,
    ) {
        if (mover != null) {
            selectedAmendments.add("carry")
            selectedRequirements.needCarry = true
        } else {
            selectedRequirements.needCarry = order.extraRequirements.needCarry
        }
    }

    /**
     * Same rule as English: only a change to true adds the "pet" tag.
     */
    private fun addPetsForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        if (pets != order.extraRequirements.needPet) {
            selectedRequirements.needPet = pets
            if (pets) {
                selectedAmendments.add("pet")
            }
        } else {
            selectedRequirements.needPet = order.extraRequirements.needPet
        }
    }

    /**
     * A change to HALF or FULL adds the tag; a change back to NONE records NONE without one.
     */
    private fun addRemoveNetForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        if (removeNet != order.extraRequirements.removeNet) {
            selectedRequirements.removeNet = removeNet
            if (removeNet != RemoveNet.NONE) {
                selectedAmendments.add("remove_net")
            }
        } else {
            selectedRequirements.removeNet = order.extraRequirements.removeNet
        }
    }

    /**
     * As with mover, a non-null waste amount of any size marks waste as needed.
     */
    private fun addWasteForAnalytics(
        selectedAmendments: MutableList<String>,
        selectedRequirements: ExtraRequirement,
        order: DetailedOrder,
    ) {
        if (waste != null) {
            selectedAmendments.add("waste")
            selectedRequirements.needWaste = true
        } else {
            selectedRequirements.needWaste = order.extraRequirements.needWaste
        }
    }

    /**
     * copy() alone would share mutable objects with the original. This replaces the two counters
     * and the list with copies so that edits to the result do not change the source. uuid is not a
     * constructor parameter, so the copy starts with uuid null.
     */
    fun deepCopy(): PriceAmendment = copy(
        tunnelTollsCount = tunnelTollsCount.deepCopy(),
        miscellaneous = miscellaneous.toMutableList(),
        carts = carts.deepCopy()
    )

    /**
     * Folds every constructor field in declaration order with the usual multiplier of 31, and
     * nullable fields add 0 when null. Any field added to the constructor should also be added
     * here so equal instances keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = additionalHours.hashCode()
        result = 31 * result + additionalTime.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (mover?.hashCode() ?: 0)
        result = 31 * result + moverOptions.hashCode()
        result = 31 * result + (waste?.hashCode() ?: 0)
        result = 31 * result + parking.hashCode()
        result = 31 * result + tunnelTollsCount.hashCode()
        result = 31 * result + miscellaneous.hashCode()
        result = 31 * result + (upload?.hashCode() ?: 0)
        result = 31 * result + removeNet.hashCode()
        result = 31 * result + english.hashCode()
        result = 31 * result + pets.hashCode()
        result = 31 * result + carts.hashCode()
        result = 31 * result + erpGantryFee.hashCode()
        result = 31 * result + assemblyDismantle.hashCode()
        result = 31 * result + noLift.hashCode()
        result = 31 * result + disposal.hashCode()
        result = 31 * result + wrapping.hashCode()
        result = 31 * result + toll.hashCode()
        result = 31 * result + permit.hashCode()
        result = 31 * result + nightHoldingCharge.hashCode()
        result = 31 * result + (moveDoorToDoor?.hashCode() ?: 0)
        result = 31 * result + movingHelp.hashCode()
        return result
    }

    /**
     * Adds the stored amounts to charges priced from the server configuration for the selected
     * options and the given vehicle. additionalHours, additionalTime, quantity and moveDoorToDoor
     * do not enter this sum. Example: parking 20, a pet with an enabled pet charge of 50 and
     * nothing else gives 70.
     */
    fun total(
        serverConfigConnector2: ServerConfigConnector2,
        vehicleType: VehicleType,
    ): BigDecimal {
        // A null mover or waste contributes zero here, although getDataForAnalytics still treats
        // it as not selected.
        var sum = mover ?: BigDecimal.ZERO

        sum += waste ?: BigDecimal.ZERO
        sum += parking

        sum += tunnelTollsCount.priceTotal
        // Folding from zero makes an empty miscellaneous list add nothing.
        sum += miscellaneous.map { it.value }.fold(BigDecimal.ZERO, BigDecimal::add)

        sum += removeNetCharge(serverConfigConnector2, removeNet)

        sum += englishCharge(serverConfigConnector2, english)

        sum += petCharge(serverConfigConnector2, pets)

        // Cart and forklift prices come from the counter's own priceTotal, not from cartCharge or
        // forkliftCharge.
        sum += carts.priceTotal

        sum += erpGantryFee
        sum += assemblyDismantle

        sum += noLift

        sum += disposal

        sum += wrapping

        sum += toll

        sum += permit

        sum += nightHoldingCharge(serverConfigConnector2, vehicleType, nightHoldingCharge)

        sum += moverOptions.priceTotal

        sum += movingHelpCharge(serverConfigConnector2, movingHelp, vehicleType)
        return sum
    }
}

const val DEFAULT_REAL_MAX_RENT_HOURS = 99.0
const val EXTRA_CHARGE_MIN_PRECISION = 10
const val MAX_RENT_HOURS = 8
const val MAX_RENT_MINUTES = 60
const val MAX_TIMEPICKER_MINUTES = 60

const val MIN_RENT_HOURS = 3
const val MIN_RENT_MINUTES = 10

/**
 * Multiplies the configured unit price by count, and uses zero when the configuration or the entry
 * is missing or disabled. Example: value 20 and count 3 give 60.
 */
fun cartCharge(serverConfigConnector2: ServerConfigConnector2, count: Int): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.cartCharge?.takeIf { it.enabled }?.value ?: 0).multiply(BigDecimal(count))

/**
 * takeIf on the looked-up value turns it into null when toRecord2 is false, so the charge applies
 * only when English is requested and the entry is enabled.
 */
fun englishCharge(serverConfigConnector2: ServerConfigConnector2, toRecord2: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.englishCharge?.takeIf { it.enabled }?.value.takeIf { toRecord2 } ?: 0)

/**
 * Returns null when the level or the config is null, or when the config has no value. An
 * unrecognised level gives 0.0 instead, so callers can tell a missing config apart from an unknown
 * tier.
 */
fun findCargoInsuranceValueByLevel(cargoInsuranceLevel: String?, cargoInsuranceConfig: CargoInsuranceConfig?): Double? {
    return if (cargoInsuranceLevel != null && cargoInsuranceConfig != null) {
        (cargoInsuranceConfig.value?.run {
            when (cargoInsuranceLevel) {
                "tier10" -> tier10
                "tier11" -> tier11
                "tier12" -> tier12
                "tier13" -> tier13
                "tier20" -> tier20
                "tier22" -> tier22
                "tier23" -> tier23
                "tier30" -> tier30
                "tier32" -> tier32
                "tier33" -> tier33
                "tier40" -> tier40
                "tier43" -> tier43
                else -> 0.0
            }
        })
    } else null
}

/**
 * Same calculation as cartCharge, using the forklift entry.
 */
fun forkliftCharge(serverConfigConnector2: ServerConfigConnector2, count: Int): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.forkliftCharge?.takeIf { it.enabled }?.value ?: 0).multiply(BigDecimal(count))

/**
 * Builds the stepper model for extra time. The service type picks one group of per-vehicle
 * settings, and an unknown or null type gets an all-null group so that every vehicle uses the
 * defaults. The configured maximum is integer-divided by 10, so 45 gives 4 and a missing value
 * gives 60 / 10 = 6.
 */
fun getExtraChargeModel(serverConfigConnector2: ServerConfigConnector2, serviceType: ServiceType?, vehicleType: VehicleType): ExtraChargeModel {
    val extraCharge = ExtraChargeModel()
    extraCharge.minValue = 1
    val additionalCarCharge = serverConfigConnector2.take()?.additionalHoursCharges?.takeIf { it.enabled }?.value?.let { value -> when (serviceType) {
        ServiceType.DELIVERY -> value.delivery
        ServiceType.TRANSPORT -> value.transport
        ServiceType.MOVING -> value.moving
        else -> AdditionalHourCarTypeChargesConfig(null, null, null, null, null, null)
    } }

    when (vehicleType) {
        // Each branch reads the maximum and unit charge of its own vehicle, and a missing entry
        // gives maxValue 6 and unitCharge 0.
        VehicleType.MOTORCYCLE -> { extraCharge.maxValue = (additionalCarCharge?.motorcycle?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.motorcycle?.charge ?: 0 }
        VehicleType.SEDAN -> { extraCharge.maxValue = (additionalCarCharge?.sedan?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.sedan?.charge ?: 0 }
        VehicleType.VAN -> { extraCharge.maxValue = (additionalCarCharge?.van?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.van?.charge ?: 0 }
        VehicleType.LORRY10 -> { extraCharge.maxValue = (additionalCarCharge?.lorry10?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry10?.charge ?: 0 }
        VehicleType.LORRY14 -> { extraCharge.maxValue = (additionalCarCharge?.lorry14?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry14?.charge ?: 0 }
        VehicleType.LORRY24 -> { extraCharge.maxValue = (additionalCarCharge?.lorry24?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry24?.charge ?: 0 }
        else -> {
            // With the constants above this is also 60 / 10 = 6, matching the per-vehicle default.
            extraCharge.maxValue = MAX_RENT_MINUTES / EXTRA_CHARGE_MIN_PRECISION
            extraCharge.unitCharge = 0
        }
    }

    // The cap applies after the division, so only a configured maximum of 610 or more reaches it;
    // 700 would give 70 and be cut to 60.
    if (extraCharge.maxValue > 60) {
        extraCharge.maxValue = 60
    }
    // Called after minValue, maxValue and unitCharge are all set, so it sees their final values.
    extraCharge.updateDisplayedValue()

    return extraCharge
}

/**
 * Picks the configured price for the door-to-door type. A null or unlisted type, a missing entry
 * or a disabled flag gives 0.0, which is converted with DECIMAL64 precision.
 */
fun moveDoorToDoorCharge(serverConfigConnector2: ServerConfigConnector2, doorToDoorType: MoveDoorToDoorType?): BigDecimal {
    return BigDecimal(serverConfigConnector2.take()?.moveDoorToDoor?.takeIf { it.enabled }?.value?.let { value ->
        when (doorToDoorType) {
            MoveDoorToDoorType.QUOTATION -> value.quotation
            MoveDoorToDoorType.NEED_1_CART_AT_PICKUP -> value.need1CartAtPickup
            MoveDoorToDoorType.NEED_2_CARTS_AT_PICKUP -> value.need2CartsAtPickup
            MoveDoorToDoorType.NEED_3_CARTS_AT_PICKUP -> value.need3CartsAtPickup
            MoveDoorToDoorType.NEED_1_CART_AT_DROPOFF -> value.need1CartAtDropoff
            MoveDoorToDoorType.NEED_2_CARTS_AT_DROPOFF -> value.need2CartsAtDropoff
            MoveDoorToDoorType.NEED_3_CARTS_AT_DROPOFF -> value.need3CartsAtDropoff
            MoveDoorToDoorType.NEED_1_CART_AT_PICKUP_DROPOFF -> value.need1CartAtPickupDropoff
            MoveDoorToDoorType.NEED_2_CARTS_AT_PICKUP_DROPOFF -> value.need2CartsAtPickupDropoff
            MoveDoorToDoorType.NEED_3_CARTS_AT_PICKUP_DROPOFF -> value.need3CartsAtPickupDropoff
            else -> null
        }
    } ?: 0.0, MathContext.DECIMAL64)
}

/**
 * Prices are looked up per vehicle in driverOrderPreferences and converted with toInt() before
 * becoming a BigDecimal. A missing vehicle entry or option gives zero, as do null and NONE.
 */
fun movingHelpCharge(serverConfigConnector2: ServerConfigConnector2, movingHelp: MovingHelp?, vehicleType: VehicleType?): BigDecimal {
    val movingHelpPrice = serverConfigConnector2.take()?.driverOrderPreferences?.value?.get(vehicleType)?.movingHelp
    return BigDecimal(when (movingHelp) {
        null, MovingHelp.NONE -> 0
        MovingHelp.MOVING_GROUND_FLOOR -> movingHelpPrice?.movingGroundFloor?.toInt() ?: 0
        MovingHelp.MOVING_UP_OR_DOWN_STAIRS -> movingHelpPrice?.movingUpOrDownStairs?.toInt() ?: 0
        MovingHelp.MOVING_GROUND_FLOOR_BOTH_WAYS -> movingHelpPrice?.movingGroundFloorBothWays?.toInt() ?: 0
        MovingHelp.MOVING_UP_AND_DOWN_STAIRS -> movingHelpPrice?.movingUpAndDownStairs?.toInt() ?: 0
        else -> 0
    })
}

/**
 * The charge applies only when the config entry is enabled and the caller's flag is true, and it
 * is read from a map keyed by vehicle type; a vehicle with no entry gives zero.
 */
fun nightHoldingCharge(serverConfigConnector2: ServerConfigConnector2, vehicleType: VehicleType?, enableNightHolding: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.nightHoldingCharge?.takeIf { it.enabled && enableNightHolding }?.charges?.get(vehicleType) ?: 0)

/**
 * Requires both the enabled flag and hasPet; otherwise the charge is zero.
 */
fun petCharge(serverConfigConnector2: ServerConfigConnector2, hasPet: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.petCharge?.takeIf { it.enabled && hasPet }?.value ?: 0)

/**
 * HALF and FULL each read their own configured charge, and NONE, null or missing configuration
 * give zero.
 */
fun removeNetCharge(serverConfigConnector2: ServerConfigConnector2, removeNet: RemoveNet?): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.removeNetCharges?.let { removeNetCharges -> when (removeNet) {
        RemoveNet.HALF -> removeNetCharges.half
        RemoveNet.FULL -> removeNetCharges.full
        else -> null
    } } ?: 0)
