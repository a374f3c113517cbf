package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import app.settings.LanguageManager
import app.util4.getAndroidId
import hk.zenrotec.gogodriver.data.net.LoginBody
import text.TextUtils2

internal suspend fun DriverRepository2.loginResponse(
    phone: String,
    password: String,
): LoginResponse {

    // The cast throws ClassCastException if configManager is not a LanguageManager.
    val language = (configManager as LanguageManager).language.locale.toString()
    // The phone is formatted with the stored country code before it is sent.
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
