/*
 * Shows a price breakdown by swapping one of two fragments into the activity's containerView and
 * putting the swap on the back stack, so back returns to the previous screen.
 */
package app.delivery

import android.os.Bundle
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import featureflag.FeatureFlag

class PriceFragmentLoader(
    private val activity: DeliveryOrderDetailsActivity
) {
    suspend fun load() {
        // A missing flag counts as off, so the wallet fragment is used unless the flag exists and
        // is on; the unified fragment is told to read the delivery order.
        val fragment: Fragment = if (activity.featureFlagManager.getFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)?.isOn() == true) {
            OrderPriceBreakdownUnifiedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_USE_DELIVERY_ORDER", true)
                }
            }
        } else {
            DeliveryOrderPriceWalletFragment()
        }

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.containerView, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
