package app.wallet

import app.settings.AppLocale
import hk.zenrotec.gogodriver.ZenroTecDriverApplication

/**
 * using driver repository, call the get advertisement list to load wallet config with advertisements
 */
suspend fun WalletViewModel.advertisementLoader() {
    try {
        val response = driverRepository.getAdvertisementList()
        // Ads are chosen by the app locale's language code, such as "en".
        val language = AppLocale.from(ZenroTecDriverApplication.instance).locale.language
        walletConfig.loadAds(response, language)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
