@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import hk.zenrotec.gogodriver.login.CountryIconView

/*
 * The sign-in form's binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/** The phone number's country flag, by country code ("HK", "SG", "VN"); no code leaves the icon. */
fun setCountryIconViewByCode(view: CountryIconView, countryCode: String?) {
    countryCode ?: return
    view.setCountry(countryCode)
}
