/*
 * Prepares the host activity for the signature step. It picks a toolbar title from the e-POD photo
 * flag, hides the action frame and the waypoint tabs, and sets the orientation to landscape.
 */
package app.delivery

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

suspend fun signatureToolbarLambda(fragment: DeliveryOrderSignatureFragment) {
    val featureFlag2 = FeatureFlag.DELIVERY_EPOD_PHOTO
    val flag = fragment.featureFlagManager.getFlag(featureFlag2)
    var tabWaypoints: Int
    // A missing flag counts as off and gives the plain recipient-signature title.
    if (flag != null) {
        tabWaypoints = if (flag.isOn()) {
            R.string.take_recipient_signature
        } else {
            R.string.recipient_signature
        }
    } else {
        tabWaypoints = R.string.recipient_signature
    }
    // With any other host activity, nothing is changed.
    val deliveryOrderDetailsActivity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
    if (deliveryOrderDetailsActivity != null) {
        deliveryOrderDetailsActivity.binding.toolbar.setTitle(fragment.requireContext().getString(tabWaypoints))
        // 8 is View.GONE, so both views take no layout space.
        deliveryOrderDetailsActivity.binding.actionFrame.visibility = 8
        deliveryOrderDetailsActivity.binding.tabWaypoints.visibility = 8
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        deliveryOrderDetailsActivity.requestedOrientation = 0
    }
}
