/*
 * Logs a driver in with phone and password, posting the locale, country-code-formatted phone,
 * package name and Android ID as a LoginBody. Also defines LoginResponse, the decoded reply that
 * OTP login returns too.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import app.settings.LanguageManager
import app.util4.getAndroidId
import hk.zenrotec.gogodriver.data.net.LoginBody
import text.TextUtils2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.VehicleType

internal suspend fun DriverRepository2.loginResponse(
    phone: String,
    password: String,
): LoginResponse {

    val language = (configManager as LanguageManager).language.locale.toString()
    val formattedPhone = TextUtils2.formatPhone(settings.countryCode, phone)
    val packageName = context.packageName
    val androidId = getAndroidId(context)

    return api.login(
        LoginBody(
            locale = language,
            phone = formattedPhone,
            password = password,
            appId = packageName,
            udid = androidId,
        ),
    )
}

/**
 * nickname becomes an empty string when absent but stays null when sent as null; id, phone_number,
 * access_token, vehicle_type and dp_service are required.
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
