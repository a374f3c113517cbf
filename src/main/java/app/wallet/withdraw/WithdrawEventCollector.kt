/*
 * Reacts to a one-shot withdraw event on the fragment's screen, with kind choosing the response: 0
 * confirms a submitted request with a snackbar and a deep-link instruction, 1 opens document
 * upload, and any other value shows an error alert. The three collector classes pass 0, 1 and 2.
 */
package app.wallet.withdraw

import app.dialog.AlertBuilder
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.findContentView
import app.util4.hideKeyboard
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawEventCollector(private val fragment: WithdrawFragment, private val kind: Int) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind) {
            0 -> {
                // A fragment with no activity yields no content view, so the snackbar is skipped
                // rather than failing.
                val contentView = fragment.activity?.findContentView()
                contentView?.let {
                    contentView.hideKeyboard()
                    val snackbar = SnackbarBuilder(
                        type = SnackbarType.NEUTRAL,
                        view = it,
                        message = fragment.getString(R.string.request_submitted_description)
                    )
                    snackbar.show(fragment.requireActivity())
                }
                (fragment.activity as? LandingActivity)?.apply {
                    deepLinkHandler?.dispatchInstruction(0)
                }
            }
            1 -> {
                (fragment.activity as? LandingActivity)?.apply {
                    deepLinkHandler?.openUploadDocumentNavigation()
                }
            }
            else -> {
                // Reached for kind 2 from WithdrawBannerCollector as well as for any other
                // unmatched value.
                val builder = AlertBuilder(fragment.getString(R.string.withdraw_partner_wallet_error_title))
                builder.setDescription(fragment.getString(R.string.withdraw_partner_wallet_error_description))
                // The button has no action of its own.
                builder.setPositiveButton(fragment.getString(R.string.design_ok)) {
                }
                val alert = builder.build()
                alert.showDialog(fragment.parentFragmentManager)
            }
        }
    }
}
