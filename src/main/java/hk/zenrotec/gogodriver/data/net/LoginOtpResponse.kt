/*
 * Logs a driver in with a one-time code, sending the locale, formatted phone, package name and
 * Android ID in a LoginOtpBody, and returns the same LoginResponse type as password login.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import app.settings.LanguageManager
import app.util4.getAndroidId
import hk.zenrotec.gogodriver.data.net.LoginOtpBody
import hk.zenrotec.gogodriver.data.net.LoginResponse
import text.TextUtils2

internal suspend fun DriverRepository2.loginOtpResponse(
    phone: String,
    code: String,
): LoginResponse {

    // The cast throws ClassCastException if configManager is not a LanguageManager, before any
    // request is sent.
    val language = (configManager as LanguageManager).language.locale.toString()
    val formattedPhone = TextUtils2.formatPhone(settings.countryCode, phone)
    val packageName = context.packageName
    val androidId = getAndroidId(context)

    // The body matches password login, except that the code goes in otp.
    return api.loginWithVerificationCode(
        LoginOtpBody(
            locale = language,
            phone = formattedPhone,
            otp = code,
            appId = packageName,
            udid = androidId,
        ),
    )
}
