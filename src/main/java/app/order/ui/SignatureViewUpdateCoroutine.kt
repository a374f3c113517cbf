package app.order.ui

import app.binding2.ViewUtils2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun signatureViewUpdateCoroutine(
    fragment: TransportOrderConfirmDeliveryFragment
) {
    val viewModel = fragment.signatureViewModel

    // The saved signature loads only once the receiver has signed; a null binding then throws.
    if  (viewModel.signatureTaken.get()) {
        val widthPixels = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.place_order_schedule_spacing)

        ViewUtils2.loadImage(fragment.binding!!.signatureView, viewModel.pendingSubmissionId, widthPixels, null)
    }
}
