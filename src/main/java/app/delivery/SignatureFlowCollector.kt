/*
 * Reacts to signature-screen signals. Kind 0 checks the pad and either submits the drawn signature
 * or shows an error; any other kind clears the pad.
 */
package app.delivery

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.FlowCollector

class SignatureFlowCollector(
    val fragment: DeliveryOrderSignatureFragment,
    val kind: Int
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (kind != 0) {
            fragment.paintView.clear()
            return
        }

        // A blank pad shows an error snackbar instead of submitting. With no view attached,
        // nothing is shown and nothing is emitted.
        if (fragment.paintView.isBlank) {
            fragment.getView()?.let { view ->
                val message = fragment.getString(R.string.signature_required)
                SnackbarBuilder(
                    SnackbarType.ERROR,
                    view,
                    message,
                ).show(fragment.requireActivity())
            }
        } else {
            // The drawn signature's bitmap is emitted on the view model's cancelEvents.
            fragment.viewModel.cancelEvents.emit(
                fragment.paintView.bitmap
            )
        }
    }
}
