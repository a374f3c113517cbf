package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import app.settings.LanguageManager
import device.androidId
import hk.zenrotec.gogodriver.data.net.LoginBody
import text.TextUtils2

internal suspend fun DriverRepository2.loginResponse(
    phone: String,
    password: String,
): LoginResponse {

    // The cast throws ClassCastException if configManager is not a LanguageManager.
    val language = (configManager as LanguageManager).language.value.toString()
    // The phone is formatted with the stored country code before it is sent.
    val formattedPhone = TextUtils2.formatPhone(settings.countryCode, phone)
    val packageName = context.packageName
    val androidId = context.androidId

    return api.login(
        LoginBody(
            language = language,
            phone = formattedPhone,
            password = password,
            packageName = packageName,
            androidId = androidId,
        ),
    )
}
