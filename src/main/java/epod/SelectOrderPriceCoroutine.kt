/*
 * Opens the price screen for a delivery order and hands any other order to the order-request flow.
 * A delivery order is stored as selected, and a feature flag then chooses between the unified
 * breakdown fragment and the wallet fragment. The chosen fragment replaces the main container and
 * is added to the back stack. Any other order opens its details through the landing activity's
 * deep-link handler.
 */
package epod

import android.os.Bundle
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment

suspend fun EpodSubmissionFragment.selectOrder(
    order: BaseOrder
) {
    if (order is DeliveryOrder) {
        deliveryOrderRepository.selectOrder(order)

        // A missing flag counts as off.
        val isUnifiedPriceBreakdownOn = flagManager.getFlag(
            FeatureFlag.UNIFIED_PRICE_BREAKDOWN
        )?.isOn() == true

        val orderPriceFragment = if (isUnifiedPriceBreakdownOn) {
            OrderPriceBreakdownUnifiedFragment().apply {
                arguments = Bundle().apply { putBoolean("ARG_USE_DELIVERY_ORDER", true) }
            }
        } else {
            DeliveryOrderPriceWalletFragment()
        }

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, orderPriceFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    } else {
        // If the activity is not a LandingActivity or has no deep-link handler, nothing opens.
        orderRequestRepository.setSelectedOrder(order)
        (activity as? LandingActivity)?.apply { deepLinkHandler?.openOrderDetails(Bundle.EMPTY) }
    }
}
