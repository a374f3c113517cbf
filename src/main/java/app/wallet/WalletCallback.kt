/*
 * Handles the wallet screen's actions as one Function1 keyed by kind. The actions are opening the
 * credit breakdown, starting a withdrawal or explaining why it is unavailable, refreshing data,
 * and opening top-up or withdraw history. Navigation goes through the LandingActivity's
 * deepLinkHandler. Those branches return silently when the fragment is not attached to a
 * LandingActivity or when the handler is null.
 */
package app.wallet

import hk.zenrotec.gogodriver.R
import android.os.Bundle
import actions.DialogClickAction
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.CreditBreakdownFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

class WalletCallback(private val fragment: WalletFragment, private val kind: Int) : Function1<Any, Unit> {
	override operator fun invoke(v: Any) {
		when (kind) {
			0 -> {
				val walletFragment = fragment
				val activity = (walletFragment.activity as? LandingActivity) ?: return
				val deepLinkHandler = activity.deepLinkHandler ?: return
				val breakdownFragment = CreditBreakdownFragment()
				// Replaces the content of landingFrame through the handler's activity and adds the
				// change to the back stack, so Back returns to the previous screen.
				val transaction = deepLinkHandler.activity.supportFragmentManager.beginTransaction()
				transaction.replace(R.id.landingFrame, breakdownFragment).addToBackStack(null).commit()
			}
			1 -> {
				// For kind 1, v must be a Boolean saying whether withdrawal is allowed, or the
				// cast throws.
				val canWithdraw = v as Boolean
				if (canWithdraw) {
					val walletFragment = fragment
					val activity = (walletFragment.activity as? LandingActivity) ?: return
					val deepLinkHandler = activity.deepLinkHandler ?: return
					deepLinkHandler.showWithdraw()
					return
				}
				// isHttpsOnly picks the wording. When true, the upload-documents text is appended
				// and the button reads confirm; otherwise the message and button offer a call.
				val message = if (fragment.settings.isHttpsOnly) {
					fragment.getString(R.string.withdraw_unavailable_message) + "\n\n" + fragment.getString(R.string.withdraw_upload_documents)
				} else {
					fragment.getString(R.string.withdraw_unavailable_call)
				}
				val positiveButton = if (fragment.settings.isHttpsOnly) {
					R.string.btn_confirm
				} else {
					R.string.btn_call
				}
				val title = fragment.getString(R.string.withdraw_unavailable_title)
				val builder = AlertBuilder(title)
				builder.setDescription(message)
				val stringRes = fragment.getString(positiveButton)
				// The positive action is handed to WalletFragmentProvider with kind 1 on the same
				// fragment.
				builder.setPositiveButton(stringRes) { WalletFragmentProvider(fragment, 1)() }
				val stringRes2 = fragment.getString(R.string.btn_cancel)
				builder.setNegativeButton(stringRes2, DialogClickAction(4))
				val withdrawDialog = builder.build()
				val supportFragmentManager = fragment.requireActivity().supportFragmentManager
				withdrawDialog.showDialog(supportFragmentManager)
			}
			2 -> {
				val i = v as Int
				// Refreshes only when the host is a BaseActivity; the Int in v is cast but not
				// used.
				val baseActivity = (fragment.activity as? BaseActivity) ?: return
				baseActivity.refreshData()
			}
			else -> {
				val historyType = v as WalletHistoryType
				if (historyType == WalletHistoryType.TOP_UP_HISTORY) {
					val walletFragment = fragment
					val activity = (walletFragment.activity as? LandingActivity) ?: return
					val deepLinkHandler = activity.deepLinkHandler ?: return
					// Top-up history opens through the handler's own method. Withdraw history
					// below instead builds the fragment directly.
					deepLinkHandler.showTransactionHistory()
				} else if (historyType == WalletHistoryType.WITHDRAW_HISTORY) {
					val walletFragment = fragment
					val activity = (walletFragment.activity as? LandingActivity) ?: return
					val deepLinkHandler = activity.deepLinkHandler ?: return
					val historyFragment = TransactionHistoryFragment()
					val bundle = Bundle()
					// Withdraw history reuses TransactionHistoryFragment and is told apart only by
					// arg_history_type set to 1.
					bundle.putInt("arg_history_type", 1)
					historyFragment.arguments = bundle
					val transaction = deepLinkHandler.activity.supportFragmentManager.beginTransaction()
					transaction.replace(R.id.landingFrame, historyFragment).addToBackStack(null).commit()
				} else {
					// Any other WalletHistoryType value throws out of invoke instead of being
					// ignored.
					throw IllegalArgumentException("The endpoint should be either TOP_UP_HISTORY or WITHDRAW_HISTORY")
				}
			}
		}
	}
}
