/*
 * Picks a registration URL from feature flags and settings, then opens it in either an external
 * viewer or an in-app web view.
 */
package login

import android.content.Intent
import android.net.Uri
import featureflag.FeatureFlag
import kotlinx.coroutines.withTimeoutOrNull
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.login.LoginActivity
import locale.CurrencyLocaleProvider
import app.util4.openWebView

suspend fun registrationLinkOpener(activity: LoginActivity) {
    // A timeout after 3000 ms yields null, and the routine goes on with whatever flags are loaded.
    withTimeoutOrNull(3000L) { loginConfigAwaiter(activity) }

    val url: String
    val ggpFlag = activity.featureFlagManager.getFlag(FeatureFlag.GGP_REGISTRATION)
    if (ggpFlag != null && ggpFlag.isOn()) {
        val selectedCountryCode = activity.loginViewModel.selectedCountry.get()
            ?.lowercase()
        val locale = CurrencyLocaleProvider.localeOf(activity)
        // The locale ordinal maps to a language code. For example, ordinal 1 with country "HK"
        // gives country=hk&locale=en_HK, and an ordinal above 3 throws.
        val lang = when (locale.ordinal) {
            0 -> "zh_HK"
            1 -> "en_HK"
            2 -> "en_SG"
            3 -> "vi"
            else -> throw NoWhenBranchMatchedException()
        }
        url = "https://driver-web.example/registration?country=" +
            selectedCountryCode.orEmpty() +
            "&locale=" +
            lang +
            "&utm_source=driverapp&utm_medium=driverapp_app&utm_campaign=courier_recruitment"
    } else {
        val fountainFlag =
            activity.featureFlagManager.getFlag(FeatureFlag.FOUNTAIN_REGISTRATION)
        if (fountainFlag != null && fountainFlag.isOn()) {
            url = activity.settings.fountainRegistrationUrl()
        } else {
            url = activity.settings.defaultRegistrationUrl()
        }
    }
    val registrationFlag = activity.featureFlagManager.getFlag(FeatureFlag.GGP_REGISTRATION)
    // With GGP registration on, the link always goes to an external ACTION_VIEW intent and skips
    // the web-view checks.
    if (registrationFlag != null && registrationFlag.isOn()) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
        return
    }
    // Otherwise the settings web-view switch wins. Failing that, Fountain registration opens in
    // the web view, while the default URL goes to an external viewer.
    if (activity.settings.shouldOpenInWebView()) {
        val title = activity.getString(R.string.driver_registration_title)
        activity.openWebView(url, title)
        return
    }
    val fountainRegistration = activity.featureFlagManager.getFlag(FeatureFlag.FOUNTAIN_REGISTRATION)
    if (fountainRegistration != null && fountainRegistration.isOn()) {
        val title = activity.getString(R.string.driver_registration_title)
        activity.openWebView(url, title)
    } else {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }
}
