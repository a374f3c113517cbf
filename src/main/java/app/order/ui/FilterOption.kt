/*
 * FilterOption holds a driver's order-list filter and decides which orders to show. The settings
 * it holds are a passenger cap, named extra-requirement switches, vehicle and service type
 * switches, an hourly-rental cap, and start/end region and start-radius restrictions. matchesOrder
 * tests one order against all of them. isActive, countActiveFilters and summary feed the filter
 * display. The with/clear/merge helpers return changed copies, so every instance stays immutable.
 * writeToParcel and CREATOR carry it between Android components and must write and read the same
 * fields in the same order.
 */
package app.order.ui

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.util4.MiscUtils.containsAny
import app.util4.MiscUtils.toLocation
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.Waypoint
import java.util.Locale

/**
 * Constructor defaults leave every switch on, allow five passengers and allow up to 99.0 rental
 * hours, so a default instance restricts little. Map-based switches count as on when their key is
 * absent, because each check only blocks on an explicit false.
 */
data class FilterOption(
    val passengerCount: Int = 5,
    val removeNet: Boolean = true,
    val mover: Boolean = true,
    val english: Boolean = true,
    val payByReceiver: Boolean = true,
    val dumper: Boolean = true,
    val pets: Boolean = true,
    val borrowCarts: Boolean = true,
    val newCar: Boolean = true,
    val extraRequirements: Map<String, Boolean> = emptyMap(),
    val orderType: Int = 0,
    val bookingTimeRange: Int = 0,
    val sourceRegions: List<Region> = emptyList(),
    val destinationRegions: List<Region> = emptyList(),

    val immediateStartLevel: Int = -1,
    val immediateStartRadius: Double? = null,
    val bookingStartRegions: List<Region> = emptyList(),

    val immediateEndRegions: List<Region> = emptyList(),
    val bookingEndRegions: List<Region> = emptyList(),

    val startFromCurrent: Boolean = false,
    val goToHome: Boolean = false,
    val vehicleTypes: Map<VehicleType, Boolean> = emptyMap(),
    val serviceTypes: Map<ServiceType, Boolean> = emptyMap(),
    val hourlyRental: Double = 99.0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = object : Parcelable.Creator<FilterOption> {
            override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
            // Reads fields in exactly the order writeToParcel writes them. A field added on one
            // side but not the other shifts every later read and corrupts the rest of the object.
            override fun createFromParcel(parcel: Parcel): FilterOption = run s@{
            with(parcel) {
                val s = FilterOption(
                    passengerCount = readInt(),
                    removeNet = readInt() == 1,
                    mover = readInt() == 1,
                    english = readInt() == 1,
                    payByReceiver = readInt() == 1,
                    dumper = readInt() == 1,
                    pets = readInt() == 1,
                    borrowCarts = readInt() == 1,
                    newCar = readInt() == 1,
                    extraRequirements = mutableMapOf<String, Boolean>().apply {
                        // Array(n) runs its initializer once per index, so each pass reads one key
                        // string and one 0/1 int into the map. The array and set are then thrown
                        // away. A null key makes the !! throw, and a repeated key keeps the later
                        // value.
                        setOf(*Array(readInt()) {
                            put(readString()!!, readInt() == 1)
                        })
                    },
                    orderType = readInt(),
                    bookingTimeRange = readInt(),
                    sourceRegions = ArrayList<Region>().apply { repeat(readInt()) { add(Region.CREATOR.createFromParcel(parcel)) } },
                    destinationRegions = ArrayList<Region>().apply { repeat(readInt()) { add(Region.CREATOR.createFromParcel(parcel)) } },
                    immediateStartLevel = readInt(),
                    immediateStartRadius = when (readInt()) {
                        // An int flag of 0 means the radius was null and no double follows. Any
                        // other flag means one double follows, matching the writer.
                        0 -> null
                        else -> readDouble()
                    },
                    bookingStartRegions = ArrayList<Region>().apply { repeat(readInt()) { add(Region.CREATOR.createFromParcel(parcel)) } },
                    immediateEndRegions = ArrayList<Region>().apply { repeat(readInt()) { add(Region.CREATOR.createFromParcel(parcel)) } },
                    bookingEndRegions = ArrayList<Region>().apply { repeat(readInt()) { add(Region.CREATOR.createFromParcel(parcel)) } },
                    startFromCurrent = readInt() == 1,
                    goToHome = readInt() == 1,
                    vehicleTypes = mutableMapOf<VehicleType, Boolean>().apply {
                        setOf(*Array(readInt()) {
                            // valueOf throws IllegalArgumentException if the parcelled name is not
                            // a constant of this VehicleType, and the next map's read works the
                            // same way.
                            put(VehicleType.valueOf(readString()!!), readInt() == 1)
                        })
                    },
                    serviceTypes = mutableMapOf<ServiceType, Boolean>().apply {
                        setOf(*Array(readInt()) {
                            put(ServiceType.valueOf(readString()!!), readInt() == 1)
                        })
                    },
                    hourlyRental = readDouble()
                )
                s
            }
        } }
        /**
         * DEFAULT differs from the constructor defaults only by passengerCount -1. With that
         * value, matchPassengerCount passes only orders whose passengerCount is below zero,
         * because a null count is read as 0.
         */
        val DEFAULT = FilterOption(
            passengerCount = -1
        )
    }

    /**
     * Rebuilds the map to hold exactly the given names. Known names keep their value and new ones
     * start at true, while names not listed are dropped. Example: {a=false, c=false} with [a, b]
     * gives {a=false, b=true}.
     */
    fun withAllExtraRequirements(allExtraRequirements: List<String>) = copy(
        extraRequirements = allExtraRequirements.associateWith { extraRequirements[it] ?: true }
    )

    /**
     * Counts from 0 to 4 how many region or start-range groups are set; requirement and type
     * switches are not counted. A start level of 0 counts but -1 does not, and a radius counts
     * only when above 0.
     */
    val countActiveFilters: Int
        get() = listOf(
            !bookingStartRegions.isNullOrEmpty(),
            !immediateEndRegions.isNullOrEmpty(),
            !bookingEndRegions.isNullOrEmpty(),
            immediateStartLevel >= 0 || (immediateStartRadius ?: -1.0) > 0
        ).count {
            it
        }

    /**
     * Declared inside the class so it can read extraRequirements. It is used for count-valued
     * order fields: a null or 0 count never blocks, while a count of 2 blocks when the named
     * switch is false.
     */
    fun Int?.isCountRequirementOff(name: String): Boolean =
        (this ?: 0) > 0 && extraRequirements[name] == false

    /**
     * Blocks only when the order needs the feature (true) and the switch is explicitly false. A
     * null or false order value, or a missing key, passes.
     */
    fun isRequirementOff(name: String, value: Boolean?): Boolean =
        value == true && extraRequirements[name] == false

    /**
     * One line for the order list's filter bar: the localized names of the start regions, then
     * " → " and those of the end regions; empty when no region is set.
     */
    fun summary(): String {
        // Only bookingStartRegions give the start part. With no start regions but some end
        // regions, the result begins with " → ".
        val start = bookingStartRegions.joinToString(", ") { it.getLocalizedName() }
        // Immediate and booking end regions are merged, and distinct drops repeats by Region
        // equality, so a region in both lists is named once.
        val end = (immediateEndRegions + bookingEndRegions).distinct().joinToString(", ") { it.getLocalizedName() }
        return if (end.isEmpty()) start else "$start → $end"
    }

    // Active when anything is switched off or any range/region restriction is set
    fun isActive() = extraRequirements.any { !it.value } ||
            vehicleTypes.any { !it.value } ||
            serviceTypes.any { !it.value } ||
            hourlyRental < 8.0 ||
            immediateStartLevel >= 0 || (immediateStartRadius ?: -1.0) > 0 ||
            immediateEndRegions.isNotEmpty() ||
            bookingStartRegions.isNotEmpty() || bookingEndRegions.isNotEmpty()

    /**
     * Only OrderRequest is filtered; any other BaseOrder always matches. Each match value is true
     * unless the filter explicitly excludes what the order asks for, and the final AND needs all
     * of them.
     */
    fun matchesOrder(order: BaseOrder, currentLocation: Location?, countryCode: String) = when (order) {
        is OrderRequest -> {
            // A null passenger count is read as 0. With passengerCount 5, an order for 6 is
            // rejected and one for 5 is kept.
            val matchPassengerCount = (order.passengerCount ?: 0) <= passengerCount
            // An order with no net removal (null or NONE) always passes. Otherwise it is rejected
            // only when the "need_over_6ft" switch is false.
            val matchRemoveNet = (order.extraRequirements.removeNet ?: RemoveNet.NONE) == RemoveNet.NONE ||
                    extraRequirements["need_over_6ft"] != false
            val matchNeedCarry = !isRequirementOff("need_carry", order.extraRequirements.needCarry)
            val matchNeedEnglish =
                !isRequirementOff("need_english", order.extraRequirements.needEnglish)
            val matchPayByReceiver =
                !isRequirementOff("pay_by_receiver", order.extraRequirements.needPayByReceiver)
            val matchNeedWaste = !isRequirementOff("need_waste", order.extraRequirements.needWaste)
            val matchNeedPet = !isRequirementOff("need_pet", order.extraRequirements.needPet)
            // This check and the next both read borrowCarts. Switching off either "need_cart" or
            // "need_forklift" rejects any order with a positive borrowCarts count.
            val matchNeedCart =
                !(order.extraRequirements.borrowCarts.isCountRequirementOff("need_cart"))
            val matchNeedForkLift =
                !(order.extraRequirements.borrowCarts.isCountRequirementOff("need_forklift"))
            val matchNeedNewCar =
                !isRequirementOff("need_new_car", order.extraRequirements.needNewCar)
            val matchNeedBoothDeconstruction =
                !isRequirementOff("need_booth_deconstruction", order.extraRequirements.needBoothDeconstruction)
            // The assistants count is checked here under "need_assistant" and again under
            // "num_movers", so either switch being off rejects such orders.
            val matchNeedAssistant =
                !(order.extraRequirements.assistants.isCountRequirementOff("need_assistant"))
            val matchNeedReceipt = !isRequirementOff("need_receipt", order.extraRequirements.needReceipt)
            val matchNeedExpressService =
                !isRequirementOff("express_service", order.extraRequirements.needExpressService)
            val matchNeedFreeTradeZoneDelivery =
                !isRequirementOff("free_trade_zone_delivery", order.extraRequirements.needFreeTradeZoneDelivery)
            val matchNeedCoveredTruck =
                !isRequirementOff("need_covered_truck", order.extraRequirements.needCoveredTruck)
            val matchNeedTailgate =
                !isRequirementOff("need_tailgate", order.extraRequirements.needTailgate)
            val matchNeedRefrigeration =
                !isRequirementOff("need_refrigeration", order.extraRequirements.needRefrigeration)
            val matchDoorToDoorDelivery =
                !isRequirementOff("door_to_door_delivery", order.extraRequirements.doorToDoorDelivery)
            val matchNeedRoundtrip =
                !isRequirementOff("need_roundtrip", order.extraRequirements.needRoundTrip)
            val matchProxyPayment =
                !(order.extraRequirements.proxyPayment.isCountRequirementOff("proxy_payment"))
            val matchMovingGroundFloor =
                !isRequirementOff("moving_ground_floor", order.extraRequirements.movingGroundFloor)
            val matchMovingUpAndDownStairs =
                !isRequirementOff("moving_up_and_down_stairs", order.extraRequirements.movingUpAndDownStairs)
            val matchMovingUpOrDownStairs =
                !isRequirementOff("moving_up_or_down_stairs", order.extraRequirements.movingUpOrDownStairs)
            val matchMovingMultipleFloors =
                !isRequirementOff("moving_multiple_floors", order.extraRequirements.movingMultipleFloors)
            val matchNumMovers = !(order.extraRequirements.assistants.isCountRequirementOff("num_movers"))
            val matchNeedDeliveryBox =
                !isRequirementOff("need_delivery_box", order.extraRequirements.needDeliveryBox)
            // The order field is a string, compared with the enum name lowercased under
            // Locale.ROOT so the device locale cannot change the casing.
            val matchMoveDoorToDoorQuote =
                !isRequirementOff("move_door_to_door_quote", order.extraRequirements.moveDoorToDoor == MoveDoorToDoorType.QUOTATION.toString().lowercase(Locale.ROOT))
            val matchMoveDoorToDoor =
                !(order.extraRequirements.moveDoorToDoor == MoveDoorToDoorType.QUOTATION.toString().lowercase(Locale.ROOT) && extraRequirements["move_door_to_door_quote"] == false)
            // Any door-to-door value other than null, "none" or "quotation" is treated as
            // fixed-fee. Such orders are rejected when "move_door_to_door_fixed_fee" is false.
            val matchMoveDoorToDoorFixedFee = !(order.extraRequirements.moveDoorToDoor != null &&
                    order.extraRequirements.moveDoorToDoor != MoveDoorToDoorType.NONE.toString().lowercase() &&
                    order.extraRequirements.moveDoorToDoor != MoveDoorToDoorType.QUOTATION.toString().lowercase() &&
                    extraRequirements["move_door_to_door_fixed_fee"] == false)
            // Evaluated only once the requirement checks have passed
            val inRegionFilter by lazy {
                // Immediate orders are judged by the last waypoint's region ids against
                // immediateEndRegions. Booking orders need the first waypoint inside the start
                // regions and the last inside the end regions. An empty region list, an order with
                // no waypoints, or any other immediacy type passes.
                when (order.immediacyType) {
                    ImmediacyType.IMMEDIATE -> immediateEndRegions.isEmpty() || order.waypoints.isEmpty() ||
                            immediateEndRegions.mapTo(ArrayList()) { it.regionId }.containsAny(
                                order.waypoints.last().regionIds
                            )

                    ImmediacyType.BOOKING -> (bookingStartRegions.isEmpty() || order.waypoints.isEmpty() || bookingStartRegions.mapTo(ArrayList()) { it.regionId }.containsAny(
                        order.waypoints.first().regionIds
                    )) && (bookingEndRegions.isEmpty() || order.waypoints.isEmpty() || bookingEndRegions.mapTo(ArrayList()) { it.regionId }.containsAny(
                        order.waypoints.last().regionIds
                    ))
                    else -> true
                }
            }

            // A vehicle type missing from the map passes, except when countryCode is "SG" or "VN",
            // where it is rejected. An explicit true or false in the map always decides.
            val matchVehicleType = vehicleTypes[order.vehicleType] ?: (
                    countryCode != "SG" && countryCode != "VN")
            // An order without a service type, or with one the map lacks, passes.
            val matchServiceTypes = order.serviceType?.let { serviceTypes[it] ?: true } ?: true
            // A null rentHours is read as 0.0. With the default cap of 99.0, a 100-hour rental is
            // rejected.
            val matchHourlyRental = (order.rentHours ?: 0.0) <= hourlyRental
            // The radius applies only to immediate orders and only when it is above 0. It is in
            // kilometres, and distanceTo returns metres, hence the ×1000. Example: radius 2.5
            // keeps pickups under 2500 m. A pickup without coordinates, or an unknown current
            // location, fails the check.
            val withinStartRadius = order.immediacyType != ImmediacyType.IMMEDIATE ||
                    (immediateStartRadius ?: -1.0) <= 0 || run {
                val firstWaypoint = order.waypoints.firstOrNull()
                val lat = firstWaypoint?.lat
                val lon = firstWaypoint?.lon
                lat != null && lon != null && currentLocation != null && toLocation(lat, lon)
                    .distanceTo(currentLocation) < (immediateStartRadius ?: 0.0) * 1000
            }
            // && short-circuits left to right, so the lazy region check runs only if every earlier
            // condition is true.
            matchPassengerCount && matchRemoveNet && matchNeedCarry &&
                    matchNeedEnglish && matchPayByReceiver && matchNeedWaste && matchNeedPet &&
                    matchNeedCart && matchNeedForkLift && matchNeedNewCar &&
                    matchNeedBoothDeconstruction && matchNeedAssistant && matchNeedReceipt &&
                    matchNeedExpressService && matchNeedFreeTradeZoneDelivery &&
                    matchNeedCoveredTruck && matchNeedTailgate && matchNeedRefrigeration &&
                    matchDoorToDoorDelivery && matchNeedRoundtrip && matchProxyPayment &&
                    matchMovingGroundFloor && matchMovingUpAndDownStairs &&
                    matchMovingUpOrDownStairs && matchMovingMultipleFloors &&
                    matchNumMovers && matchNeedDeliveryBox && matchMoveDoorToDoorQuote &&
                    matchMoveDoorToDoor &&
                    (order.extraRequirements.moveDoorToDoor == null || matchMoveDoorToDoorFixedFee) &&
                    inRegionFilter &&
                    matchVehicleType && matchServiceTypes && matchHourlyRental &&
                    withinStartRadius
        }
        else -> true
    }

    /**
     * Sets orderType to 1 and leaves immediateStartLevel and every other field unchanged.
     */
    fun withStartLevelOne() = copy(orderType = 1)

    /**
     * Resets orderType and bookingTimeRange to 0 and empties sourceRegions. destinationRegions and
     * the matching-related regions stay as they are.
     */
    fun clearSourceRegions() = copy(orderType = 0, bookingTimeRange = 0, sourceRegions = emptyList())

    /**
     * Replaces the region lists and start level used by the matching and count logic.
     * immediateStartRadius is kept from this instance.
     */
    fun withRegionsAndLevel(
        immediateStartLevel: Int,
        bookingStartRegions: List<Region>,
        immediateEndRegions: List<Region>,
        bookingEndRegions: List<Region>
    ) = copy(
        immediateStartLevel = immediateStartLevel,
        bookingStartRegions = bookingStartRegions,
        immediateEndRegions = immediateEndRegions,
        bookingEndRegions = bookingEndRegions
    )

    /**
     * Takes the passenger cap, switch maps and rental cap from other, and keeps this instance's
     * regions, level, radius and plain boolean fields. It is the counterpart of
     * withRegionsAndLevel.
     */
    fun mergeFilters(other: FilterOption) = copy(
        passengerCount = other.passengerCount,
        extraRequirements = other.extraRequirements,
        vehicleTypes = other.vehicleTypes,
        serviceTypes = other.serviceTypes,
        hourlyRental = other.hourlyRental
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Booleans go out as 1/0 ints. Lists and maps go out as a size followed by their entries, and
     * flags are passed on unchanged to each Region.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(passengerCount)
            writeInt(if (removeNet) 1 else 0)
            writeInt(if (mover) 1 else 0)
            writeInt(if (english) 1 else 0)
            writeInt(if (payByReceiver) 1 else 0)
            writeInt(if (dumper) 1 else 0)
            writeInt(if (pets) 1 else 0)
            writeInt(if (borrowCarts) 1 else 0)
            writeInt(if (newCar) 1 else 0)
            writeInt(extraRequirements.size)
            for ((key, value) in extraRequirements) {
                writeString(key)
                writeInt(if (value) 1 else 0)
            }
            writeInt(orderType)
            writeInt(bookingTimeRange)
            writeInt(sourceRegions.size)
            for (sourceRegion in sourceRegions) {
                sourceRegion.writeToParcel(dest, flags)
            }
            writeInt(destinationRegions.size)
            for (destinationRegion in destinationRegions) {
                destinationRegion.writeToParcel(dest, flags)
            }
            writeInt(immediateStartLevel)
            // A presence flag precedes the radius so the reader knows whether a double follows.
            immediateStartRadius.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            writeInt(bookingStartRegions.size)
            for (bookingStartRegion in bookingStartRegions) {
                bookingStartRegion.writeToParcel(dest, flags)
            }
            writeInt(immediateEndRegions.size)
            for (immediateEndRegion in immediateEndRegions) {
                immediateEndRegion.writeToParcel(dest, flags)
            }
            writeInt(bookingEndRegions.size)
            for (bookingEndRegion in bookingEndRegions) {
                bookingEndRegion.writeToParcel(dest, flags)
            }
            writeInt(if (startFromCurrent) 1 else 0)
            writeInt(if (goToHome) 1 else 0)
            writeInt(vehicleTypes.size)
            for ((key, value) in vehicleTypes) {
                // The enum name is written so that valueOf on the reading side can rebuild the
                // key. Renaming a constant breaks that lookup.
                writeString(key.name)
                writeInt(if (value) 1 else 0)
            }
            writeInt(serviceTypes.size)
            for ((key, value) in serviceTypes) {
                writeString(key.name)
                writeInt(if (value) 1 else 0)
            }
            // Written last, matching the final readDouble in createFromParcel.
            writeDouble(hourlyRental)
        }
    }
}
