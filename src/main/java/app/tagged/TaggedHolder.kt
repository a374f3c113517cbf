package app.tagged

import helpers.AdvertisementParser
import hk.zenrotec.ui.advertisement.AdvertisementItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The merged holder's kind 24, the form the wallet view models use it in (WalletViewModel.walletConfig,
 * WithdrawViewModel.debounceHelper): the advertisement list of the wallet screens. [first] keeps only
 * the latest list (replay 1, DROP_OLDEST, so tryEmit never fails and a new collector gets the last
 * list); [second] is its read-only view, also read as [statusFlow].
 */
class TaggedHolder(val kind: Int) {
    val first = MutableSharedFlow<List<AdvertisementItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    val second: SharedFlow<List<AdvertisementItem>> = first.asSharedFlow()

    val statusFlow: SharedFlow<List<AdvertisementItem>>
        get() = second

    /**
     * Maps app language codes to the localization keys the ads use ("zh" to "zh_hk", "vi" to
     * "vn"); ads lacking that localization are left out. A parse failure emits nothing.
     */
    fun loadAds(adsJson: String, languageCode: String) {
        val language = when (languageCode) {
            "zh" -> "zh_hk"
            "vi" -> "vn"
            else -> languageCode
        }
        try {
            val items = AdvertisementParser.parse(adsJson)
                .mapNotNull { it.localizedItems?.get(language) }
            first.tryEmit(items)
        } catch (e: Exception) {
        }
    }
}
