/*
 * A one-argument callback for PartnerWalletFragment whose action is chosen by handlerType. Type 0
 * takes a Boolean: true opens withdrawal through the deep-link handler, and false shows a partner
 * wallet alert whose positive button runs PartnerWalletActionHandler type 0. Type 1 ignores the
 * event and pushes a transaction history screen onto the back stack. Any other type asks the host
 * BaseActivity to refresh its data.
 */
package app.wallet

import actions.DialogClickAction as ClickListener
import androidx.core.os.bundleOf
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

// Event handler for PartnerWalletFragment
class PartnerWalletEventHandler(
    private val fragment: PartnerWalletFragment,
    private val handlerType: Int
) : ((Any?) -> Unit) {
    override fun invoke(event: Any?) {
        when (handlerType) {
            0 -> {
                // Any non-Boolean event, null included, makes this cast throw.
                val value = event as Boolean
                if (value) {
                    fragment.landingActivity?.deepLinkHandler?.showWithdraw()
                } else {
                    // Under isHttpsOnly, the text is the initial message, a blank line, then
                    // partner2_com, and the button reads confirm. Otherwise the text is the
                    // disabled variant and the button reads call, so the label matches what the
                    // positive action does.
                    val description = if (fragment.settings.isHttpsOnly) {
                        val partText = fragment.getString(R.string.partner_wallet_initial_msg)
                        val newline = "\n\n"
                        val partner2Com = fragment.getString(R.string.partner2_com)
                        partText.plus(newline).plus(partner2Com)
                    } else fragment.getString(R.string.partner_wallet_initial_msg_disabled)
                    val confirmText = if (fragment.settings.isHttpsOnly) R.string.btn_confirm else R.string.btn_call
                    val title = fragment.getString(R.string.partner_wallet)
                    AlertBuilder(title).apply {
                        setDescription(description)
                        setPositiveButton(fragment.getString(confirmText)) { PartnerWalletActionHandler(fragment, 0)() }
                        setNegativeButton(fragment.getString(R.string.btn_cancel), ClickListener(3))
                    }.build().showDialog(fragment.requireActivity().supportFragmentManager)
                }
            }
            1 -> { // opens the transaction history
                // This is a safe cast, so a host that is not a LandingActivity turns the branch
                // into a no-op.
                val landingActivity = fragment.activity as? LandingActivity
                landingActivity?.deepLinkHandler?.let { handler ->
                    val historyFragment = TransactionHistoryFragment()
                    historyFragment.arguments = bundleOf(Pair("arg_history_type", 4))
                    handler.activity.supportFragmentManager.beginTransaction().apply {
                        // 2131362684 is the fragment container view id
                        replace(R.id.landingFrame, historyFragment)
                        // The back stack entry lets Back return to the wallet.
                        // commitAllowingStateLoss does not throw after state is saved, but the
                        // change may be lost on restore.
                        addToBackStack(null)
                        commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                val baseActivity = fragment.activity as? BaseActivity
                baseActivity?.refreshData()
            }
        }
    }
}
