package hk.zenrotec.gogodriver.data.driver.source

import ob.a_2
import Wk.O_2

internal suspend fun DriverRepository2.requestVerificationCodeRequest(phone: String): O_2<Unit> {
    // The phone goes through a_2.g with the static country code before sending.
    val countryCodePhone = a_2.g(settings.countryCodeStatic, phone)
    return api.requestVerificationCode(countryCodePhone)
}
