package app.order.ui

import app.binding2.ViewUtils2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun signatureViewUpdateCoroutine(
    fragment: TransportOrderConfirmDeliveryFragment
) {
    val viewModel = fragment.viewModel

    // The image loads only when the signature is visible; a null binding then throws.
    if  (viewModel.signatureVisible.get()) {
        val widthPixels = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.place_order_schedule_spacing)

        ViewUtils2.loadImage(fragment.binding!!.signatureView, viewModel.signatureUrl, widthPixels, null)
    }
}
