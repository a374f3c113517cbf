package hk.zenrotec.gogodriver.data.driver.source

import text.TextUtils2
import retrofit2.Response

internal suspend fun DriverRepository2.requestVerificationCodeRequest(phone: String): Response<Unit> {
    // The phone is formatted with the country code before sending.
    val countryCodePhone = TextUtils2.formatPhone(settings.countryCode, phone)
    return api.requestVerificationCode(countryCodePhone)
}
