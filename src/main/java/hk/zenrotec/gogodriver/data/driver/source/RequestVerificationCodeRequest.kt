package hk.zenrotec.gogodriver.data.driver.source

import ob.a_2
import retrofit2.Response

internal suspend fun DriverRepository2.requestVerificationCodeRequest(phone: String): Response<Unit> {
    // The phone goes through a_2.g with the static country code before sending.
    val countryCodePhone = a_2.g(settings.countryCodeStatic, phone)
    return api.requestVerificationCode(countryCodePhone)
}
