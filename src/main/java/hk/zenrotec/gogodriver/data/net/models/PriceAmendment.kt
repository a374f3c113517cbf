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
    var miscellaneous: List<KeyValuePair> = mutableListOf(),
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
    var uuid: String? = null

    /**
     * Any non-default field makes this false, including a non-null but zero mover or waste. uuid
     * is not a constructor property, so it never affects this check, equals or hashCode.
     */
    fun isEmpty(): Boolean = this == PriceAmendment()

    /**
     * Returns the amendment tags in the order checked here, plus an ExtraRequirement that holds
     * the order's existing values for anything left unchanged. Amount fields only count when
     * strictly above zero.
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
        // A missing key counts as 0.
        if ((moverOptions.counts["moving_ground_floor"] ?: 0) > 0) {
            selectedAmendments.add("moving_ground_floor")
        }

        if ((moverOptions.counts["moving_multiple_floors"] ?: 0) > 0) {
            selectedAmendments.add("moving_multiple_floors")
        }
        if (movingHelp != MovingHelp.NONE) {
            selectedAmendments.add("moving_help")
        }
        // Adds one tag per entry, so repeated keys give repeated tags.
        selectedAmendments.addAll(miscellaneous.map { "miscellaneous_" + it.key })

        return Pair(selectedAmendments, selectedRequirements)
    }

    private fun addCartChangedForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        // Vans compare the "borrow_carts" count, other vehicles the "borrow_forklifts" count, each
        // against the order's borrowCarts.
        if (order.vehicleType == VehicleType.VAN) {
            val currentBorrowCarts = carts.counts["borrow_carts"] ?: 0
            val prevBorrowCarts = order.extraRequirements.borrowCarts
            // The count is unchanged, so the order's value is kept and no "borrow_cart" tag is
            // added. If the order has no value, this never matches.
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

        // Sums every key in counts, e.g. borrow_carts 2 and borrow_forklifts 1 give 3.
        selectedRequirements.borrowCarts = carts.counts.values.sum()
        if (carts.priceTotal > BigDecimal.ZERO) {
            selectedAmendments.add("borrow_cart")
        }
    }

    private fun addEnglishForAnalytics(
        order: DetailedOrder,
        selectedRequirements: ExtraRequirement,
        selectedAmendments: MutableList<String>,
    ) {
        // Only a change is reported, and only switching it on adds a tag. Switching it off records
        // false with no tag.
        if (english != order.extraRequirements.needEnglish) {
            selectedRequirements.needEnglish = english
            if (english) {
                selectedAmendments.add("english")
            }
        } else {
            selectedRequirements.needEnglish = order.extraRequirements.needEnglish
        }
    }

    private fun addMoverForAnalytics(
        selectedAmendments: MutableList<String>,
        selectedRequirements: ExtraRequirement,
        order: DetailedOrder,
    ) {
        // Any non-null mover, even zero, counts as carry being selected.
        if (mover != null) {
            selectedAmendments.add("carry")
            selectedRequirements.needCarry = true
        } else {
            selectedRequirements.needCarry = order.extraRequirements.needCarry
        }
    }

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
     * copy() only carries constructor properties, so the result's uuid is null. tunnelTollsCount,
     * miscellaneous and carts get fresh instances so edits to them don't reach this object; the
     * other fields are shared with the copy.
     */
    fun deepCopy(): PriceAmendment = copy(
        tunnelTollsCount = tunnelTollsCount.deepCopy(),
        miscellaneous = miscellaneous.toList(),
        carts = carts.deepCopy()
    )

    /**
     * Mixes the same constructor properties that the generated equals compares, with uuid left out
     * of both, so equal amendments hash equally. Keep this in step when a field is added.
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
     * The removeNet, english, pets, nightHoldingCharge and movingHelp selections are priced
     * through the server config, and nightHoldingCharge and movingHelp also depend on the vehicle
     * type. additionalHours, additionalTime, quantity and moveDoorToDoor are not part of this sum.
     */
    fun total(
        serverConfigConnector2: ServerConfigConnector2,
        vehicleType: VehicleType,
    ): BigDecimal {
        var sum = mover ?: BigDecimal.ZERO

        sum += waste ?: BigDecimal.ZERO
        sum += parking

        sum += tunnelTollsCount.priceTotal
        // An empty list adds zero.
        sum += miscellaneous.map { it.value }.fold(BigDecimal.ZERO, BigDecimal::add)

        sum += removeNetCharge(serverConfigConnector2, removeNet)

        sum += englishCharge(serverConfigConnector2, english)

        sum += petCharge(serverConfigConnector2, pets)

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
