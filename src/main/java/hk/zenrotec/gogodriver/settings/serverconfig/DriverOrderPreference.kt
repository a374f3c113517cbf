/*
 * Holds a driver's order filters from server JSON; every property is nullable and defaults to
 * null, so any key may be absent.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

@JsonClass(generateAdapter = true)
data class DriverOrderPreference(
    @Json(name = "max_passengers") val maxPassengerCount: Int? = null,
    @Json(name = "service_types") val serviceTypes: List<ServiceType>? = null,
    @Json(name = "vehicle_types") val vehicleTypes: List<VehicleType>? = null,
    @Json(name = "hourly_rental") val hourlyRental: Double? = null,
    @Json(name = "extra_requirements") val extraRequirements: List<String>? = null,
    @Json(name = "radius_filter") val radiusFilter: Double? = null,
    @Json(name = "moving_help") val movingHelp: MovingHelpCharges? = null
) {
    /**
     * True only when all properties are null, because equality is checked against an all-null
     * instance; an empty list still counts as set.
     */
    fun isEmpty(): Boolean = this == DriverOrderPreference()
}
