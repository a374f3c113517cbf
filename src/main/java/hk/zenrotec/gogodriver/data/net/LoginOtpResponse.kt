package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import app.settings.LanguageManager
import device.androidId
import hk.zenrotec.gogodriver.data.net.LoginOtpBody
import hk.zenrotec.gogodriver.data.net.LoginResponse
import text.TextUtils2

internal suspend fun DriverRepository2.loginOtpResponse(
    phone: String,
    code: String,
): LoginResponse {

    // The cast throws ClassCastException if configManager is not a LanguageManager.
    val language = (configManager as LanguageManager).language.value.toString()
    val formattedPhone = TextUtils2.formatPhone(settings.countryCode, phone)
    val packageName = context.packageName
    val androidId = context.androidId

    // The body matches password login, except that the code goes in verification_code.
    return api.loginWithVerificationCode(
        LoginOtpBody(
            language = language,
            phone = formattedPhone,
            verification_code = code,
            packageName = packageName,
            androidId = androidId,
        ),
    )
}
