/*
 * Holds a driver's order preference filters as one JSON object; every field is nullable, so any
 * key may be absent or null in the payload.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

/**
 * With generateAdapter set, Moshi codegen supplies DriverOrderPreferenceJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class DriverOrderPreference(
    @Json(name = "hourly_rental") val hourlyRental: Double?,
    @Json(name = "max_passenger_count") val maxPassengerCount: Int?,
    @Json(name = "service_types") val serviceTypes: List<ServiceType>?,
    @Json(name = "vehicle_types") val vehicleTypes: List<VehicleType>?,
    @Json(name = "extra_requirements") val extraRequirements: Map<String, Boolean>?
)
