/*
 * Fetches advertisements, hands them with the current locale's language code to debounceHelper,
 * and sends any thrown exception to exceptionHandler.
 */
package app.wallet

import app.settings.AppLocale
import hk.zenrotec.gogodriver.ZenroTecDriverApplication

suspend fun WithdrawViewModel.loadAdvertisements() {
    try {
        val result = driverRepository.getAdvertisementList()
        val language = AppLocale.from(ZenroTecDriverApplication.instance).locale.language
        debounceHelper.loadAds(result, language)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
