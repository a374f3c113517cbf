/*
 * Handles a result for the breakdown fragment, and the action code given at construction picks the
 * branch. Action 0 treats the result as a base64 report and passes it to PdfShareSender, and an
 * IOException from that call is logged. Any other action treats the result as a string key,
 * resolves it through the activity and shows the text in a neutral snackbar. Both branches run in
 * the fragment's lifecycleScope with launchWhenStarted, so the work waits until the fragment is at
 * least started.
 */
package app.dashboard

import androidx.lifecycle.lifecycleScope
import app.log2.Logger2
import app.util4.findContentView
import app.util4.getStringByKey
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment
import java.io.IOException
import logging.LogWriter
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

/**
 * Used as a plain one-argument function: action 0 selects the report path and every other value
 * selects the message path.
 */
class BreakdownResultCallback(
    private val fragment: DashboardBreakdownFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(r: Any?) {
        if (action == 0) {
            // The cast throws if the result is not a String, and the !! below throws on null; an
            // empty string does nothing.
            val reportBase64 = r as String?
            if (reportBase64!!.isNotEmpty()) {
                fragment.lifecycleScope.launchWhenStarted {
                    try {
                        PdfShareSender(fragment, reportBase64)()
                    } catch (e: IOException) {
                        val message = "Failed to generate pdf from base64: ${e.localizedMessage}"
                        // Without an initialised log module the message is dropped, or rejected in strict mode
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            LogWriter.write(logger, "it", message, "DashboardBreakdownFragment")
                        }
                    }
                }
            }
        } else {
            val messageKey = r as String?
            if (messageKey!!.isNotEmpty()) {
                fragment.lifecycleScope.launchWhenStarted {
                    val landingActivity = fragment.activity as LandingActivity
                    // Falls back to showing the key itself when the activity has no string for it.
                    val message = landingActivity.getStringByKey(messageKey) ?: messageKey
                    fragment.viewModel.snackbarMessage.value = ""
                    // The snackbar is skipped when no content view is found.
                    val contentView = (fragment.activity as? LandingActivity)?.findContentView()
                    if (contentView != null) {
                        SnackbarBuilder(SnackbarType.NEUTRAL, contentView, message).show(
                            fragment.requireActivity()
                        )
                    }
                }
            }
        }
    }


}
