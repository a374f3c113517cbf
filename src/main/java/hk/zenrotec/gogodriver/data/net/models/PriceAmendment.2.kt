package hk.zenrotec.gogodriver.data.net.models

import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.settings.serverconfig.AdditionalHourCarTypeChargesConfig
import hk.zenrotec.gogodriver.settings.serverconfig.CargoInsuranceConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.math.BigDecimal
import java.math.MathContext

const val DEFAULT_REAL_MAX_RENT_HOURS = 99.0
const val EXTRA_CHARGE_MIN_PRECISION = 10
const val MAX_RENT_HOURS = 8
const val MAX_RENT_MINUTES = 60
const val MAX_TIMEPICKER_MINUTES = 60

const val MIN_RENT_HOURS = 3
const val MIN_RENT_MINUTES = 10

/**
 * A missing or disabled config gives 0; otherwise the value is multiplied by count, so 50 with
 * count 3 gives 150.
 */
fun cartCharge(serverConfigConnector2: ServerConfigConnector2, count: Int): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.cartCharge?.takeIf { it.enabled }?.value ?: 0).multiply(BigDecimal(count))

fun englishCharge(serverConfigConnector2: ServerConfigConnector2, toRecord2: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.englishCharge?.takeIf { it.enabled }?.value.takeIf { toRecord2 } ?: 0)

fun findCargoInsuranceValueByLevel(cargoInsuranceLevel: String?, cargoInsuranceConfig: CargoInsuranceConfig?): Double? {
    // Returns null only when the level or config is null or the config has no value; an
    // unrecognised level gives 0.0.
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

fun forkliftCharge(serverConfigConnector2: ServerConfigConnector2, count: Int): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.forkliftCharge?.takeIf { it.enabled }?.value ?: 0).multiply(BigDecimal(count))

fun getExtraChargeModel(serverConfigConnector2: ServerConfigConnector2, serviceType: ServiceType?, vehicleType: VehicleType): ExtraChargeModel {
    val extraCharge = ExtraChargeModel()
    extraCharge.minValue = 1
    // A service type other than delivery, transport or moving gets an all-null config, so every
    // vehicle falls back to 6 steps at a unit charge of 0.
    val additionalCarCharge = serverConfigConnector2.take()?.additionalHoursCharges?.takeIf { it.enabled }?.value?.let { value -> when (serviceType) {
        ServiceType.DELIVERY -> value.delivery
        ServiceType.TRANSPORT -> value.transport
        ServiceType.MOVING -> value.moving
        else -> AdditionalHourCarTypeChargesConfig(null, null, null, null, null, null)
    } }

    when (vehicleType) {
        // The configured maximum is in minutes and becomes a count of 10-minute steps by integer
        // division, so 60 gives 6 and 65 also gives 6.
        VehicleType.MOTORCYCLE -> { extraCharge.maxValue = (additionalCarCharge?.motorcycle?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.motorcycle?.charge ?: 0 }
        VehicleType.SEDAN -> { extraCharge.maxValue = (additionalCarCharge?.sedan?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.sedan?.charge ?: 0 }
        VehicleType.VAN -> { extraCharge.maxValue = (additionalCarCharge?.van?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.van?.charge ?: 0 }
        VehicleType.LORRY10 -> { extraCharge.maxValue = (additionalCarCharge?.lorry10?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry10?.charge ?: 0 }
        VehicleType.LORRY14 -> { extraCharge.maxValue = (additionalCarCharge?.lorry14?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry14?.charge ?: 0 }
        VehicleType.LORRY24 -> { extraCharge.maxValue = (additionalCarCharge?.lorry24?.maxValue ?: 60) / 10; extraCharge.unitCharge = additionalCarCharge?.lorry24?.charge ?: 0 }
        else -> {
            // Vehicles without their own config get 60 / 10 = 6 steps and no charge.
            extraCharge.maxValue = MAX_RENT_MINUTES / EXTRA_CHARGE_MIN_PRECISION
            extraCharge.unitCharge = 0
        }
    }

    // This caps the step count at 60, not minutes.
    if (extraCharge.maxValue > 60) {
        extraCharge.maxValue = 60
    }
    // This runs after the cap so the displayed value uses the final maximum.
    extraCharge.updateDisplayedValue()

    return extraCharge
}

fun moveDoorToDoorCharge(serverConfigConnector2: ServerConfigConnector2, doorToDoorType: MoveDoorToDoorType?): BigDecimal {
    // The double is converted with 16 significant digits, and a missing config or unlisted type
    // gives 0.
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

fun movingHelpCharge(serverConfigConnector2: ServerConfigConnector2, movingHelp: MovingHelp?, vehicleType: VehicleType?): BigDecimal {
    val movingHelpPrice = serverConfigConnector2.take()?.driverOrderPreferences?.value?.get(vehicleType)?.movingHelp
    return BigDecimal(when (movingHelp) {
        // A null or NONE choice costs 0 without reading any price.
        null, MovingHelp.NONE -> 0
        MovingHelp.MOVING_GROUND_FLOOR -> movingHelpPrice?.movingGroundFloor?.toInt() as Int
        MovingHelp.MOVING_UP_OR_DOWN_STAIRS -> movingHelpPrice?.movingUpOrDownStairs?.toInt() as Int
        MovingHelp.MOVING_GROUND_FLOOR_BOTH_WAYS -> movingHelpPrice?.movingGroundFloorBothWays?.toInt() as Int
        MovingHelp.MOVING_UP_AND_DOWN_STAIRS -> movingHelpPrice?.movingUpAndDownStairs?.toInt() as Int
        else -> 0
    })
}

/**
 * Both the config flag and enableNightHolding must be true, and a vehicle type with no entry gives
 * 0.
 */
fun nightHoldingCharge(serverConfigConnector2: ServerConfigConnector2, vehicleType: VehicleType?, enableNightHolding: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.nightHoldingCharge?.takeIf { it.enabled && enableNightHolding }?.charges?.get(vehicleType) ?: 0)

fun petCharge(serverConfigConnector2: ServerConfigConnector2, hasPet: Boolean): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.petCharge?.takeIf { it.enabled && hasPet }?.value ?: 0)

/**
 * No enabled flag is checked here; a null or unlisted RemoveNet gives 0.
 */
fun removeNetCharge(serverConfigConnector2: ServerConfigConnector2, removeNet: RemoveNet?): BigDecimal =
    BigDecimal(serverConfigConnector2.take()?.removeNetCharges?.let { removeNetCharges -> when (removeNet) {
        RemoveNet.HALF -> removeNetCharges.half
        RemoveNet.FULL -> removeNetCharges.full
        else -> null
    } } ?: 0)
