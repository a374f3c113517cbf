/*
 * Routes emitted values into WithdrawViewModel by kind. Kind 0 handles an advertisement click.
 * Kind 1 forwards a list into withdrawChannel, which walletResumedCollector reads. Any other kind
 * checks a feature flag and, when it is on, starts top-up status observation and advertisement
 * loading.
 */
package app.wallet

import analytics.AnalyticsTracker
import hk.zenrotec.ui.advertisement.AdvertisementItem
import advertisement.adapter.AdvertisementPayload
import androidx.lifecycle.viewModelScope
import featureflag.FlagWithConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WalletSectionCollector(
    private val viewModel: WithdrawViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Advertisment click
                val clickPosition = value as AdvertisementPayload
                val position = clickPosition.position
                val advertId = clickPosition.item.id
                val url = clickPosition.url
                val title = clickPosition.title

                viewModel.let {
                    // Launching separately lets click tracking run without waiting for the message
                    // emission.
                    it.viewModelScope.launch {
                        it.emitWalletMessage(url, title)
                    }

                    // Tracks the advertisement click
                    (it.dataAnalyticsConnector as AnalyticsTracker).trackAdvertisementClick(position, advertId)
                }
            }

            1 -> {
                // Forwards the advertisement list
                val currentSubmit = value as List<AdvertisementItem>
                viewModel.withdrawChannel.emit(currentSubmit)
            }

            else -> {
                // Checking feature flag
                val enabledCreditFlag = value as FlagWithConfig?

                // Launch advertisement and topup status
                viewModel.let {
                    // A null flag or a flag that is off launches nothing.
                    if (enabledCreditFlag?.isOn() == true) {
                        it.viewModelScope.launch {
                            TopUpStatusObserver(it).run()
                        }

                        // A separate launch lets advertisements load even while
                        // TopUpStatusObserver.run is still suspended.
                        it.viewModelScope.launch {
                            it.loadAdvertisements()
                        }
                    }
                }
            }
        }
    }
}
