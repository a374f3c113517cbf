/*
 * Handles signature screen actions collected from a flow. Kind 0 submits the drawing to the
 * hosting activity's order amendment event flow, or warns when the pad is blank; any other kind
 * clears the pad.
 */
package app.order.ui

import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderSignatureFragment
import kotlinx.coroutines.flow.FlowCollector

internal class SignatureCollector(private val fragment: OrderSignatureFragment, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Only 0 submits; every other value, negatives included, clears.
        when (kind) {
            0 -> {
                if (fragment.paintView.isBlank) {
                    // Nothing signed yet: warn instead of submitting
                    val view = fragment.view
                    // With no view there is nothing to anchor the snackbar to, so the warning is
                    // dropped.
                    if (view != null) {
                        val text = fragment.getString(R.string.signature_empty_error)
                        SnackbarBuilder(SnackbarType.ERROR, view, text).show(fragment.requireActivity())
                    }
                } else {
                    (fragment.requireActivity() as OrderDetailsActivity).orderAmendmentViewModel.value.eventFlow.emit(fragment.paintView.bitmap)
                }
            }
            else -> fragment.paintView.clear()
        }
    }
}
