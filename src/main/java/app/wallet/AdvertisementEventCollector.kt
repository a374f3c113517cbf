/*
 * Turns values from several flows into wallet view-model actions. The branch is chosen by the kind
 * set at construction, not by the value's runtime type, so a value of the wrong type fails its
 * cast with a ClassCastException. Kind 0 handles advertisement clicks, kind 1 republishes an
 * advertisement list, and any other kind reacts to a feature flag.
 */
package app.wallet

import advertisement.adapter.AdvertisementPayload
import analytics.AnalyticsTracker
import featureflag.FlagWithConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AdvertisementEventCollector(private val viewModel: WalletViewModel, private val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val payload = value as AdvertisementPayload
                val position = payload.position
                val item = payload.item
                val url = payload.url
                val title = payload.title
                // Navigation is launched rather than awaited, so the click is tracked straight
                // away.
                viewModel.viewModelScope.launch {
                    viewModel.walletRouteEmitter(url, title)
                }
                (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackAdvertisementClick(
                    position, item.id
                )
            }
            1 -> {
                val ads = value as List<*>
                viewModel.walletChannel.emit(ads)
            }
            else -> {
                // A null or disabled flag does nothing. An enabled flag starts driver-status
                // collection and advertisement loading as independent coroutines.
                val flag = value as FlagWithConfig?
                if (flag != null) {
                    val enabled = flag.isOn()
                    if (enabled) {
                        viewModel.viewModelScope.launch { collectDriverStatus(viewModel) }
                        viewModel.viewModelScope.launch { viewModel.advertisementLoader() }
                    }
                }
            }
        }
    }
}
