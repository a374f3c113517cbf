/*
 * Updates the confirm-delivery fragment's network banner each time it is invoked and ignores the
 * event it receives. Scheme 0 hides the banner. Any other scheme shows it with the offline message
 * on an orange background and then calls onNetworkBannerShown.
 */
package app.confirmdelivery

import androidx.core.view.isVisible

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

class NetworkBannerUpdater(
    val fragment: DeliveryOrderConfirmDeliveryFragment,
    val scheme: Int,
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (scheme) {
            0 -> {
                fragment.networkBanner.isVisible = false
            }
            else -> {
                fragment.networkBanner.isVisible = true
                fragment.networkBanner.text = fragment.getString(R.string.pod_recreate_order_pod_error_offline)
                fragment.networkBanner.setBackgroundColor(fragment.requireContext().getColor(R.color.status_orange))
                fragment.onNetworkBannerShown()
            }
        }
    }

}
