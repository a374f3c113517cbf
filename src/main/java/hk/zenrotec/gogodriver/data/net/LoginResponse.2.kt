package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.VehicleType

/**
 * nickname becomes "" only when the key is absent. An explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
	val id: Int,
	@Json(name = "phone_number") val phoneNumber: String,
	val nickname: String? = "",
	@Json(name = "access_token") val accessToken : String,
	@Json(name = "vehicle_type") val vehicleType : VehicleType,
	@Json(name = "dp_service") val isDelivery: Boolean
) {
}
