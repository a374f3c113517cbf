/*
 * Sets the signature screen's submit label from the DELIVERY_EPOD_PHOTO flag: the photo-capture
 * text when on, else the plain submit text. A missing flag counts as off through the null-safe ==
 * true check.
 */
package app.delivery

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderSignatureBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

internal suspend fun EpodButtonLabelUpdater(
    binding: FragmentDeliveryOrderSignatureBinding,
    fragment: DeliveryOrderSignatureFragment
) {
    binding.submitButton.text =
        if (fragment.featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)?.isOn() == true) {
            fragment.requireContext().getString(R.string.delivery_epod_capture_photo)
        } else {
            fragment.requireContext().getString(R.string.delivery_order_btn_submit)
        }
}
