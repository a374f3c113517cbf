package hk.zenrotec.gogodriver.landing.wallet

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertBuilder
import app.landing.LandingNavigator
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * What WalletFragment shows on a withdraw click (WithdrawViewModel.cancelEvents, which carries
 * whether the bank account is verified, [bankVerified]): with a verified account the withdrawal
 * request screen, where the amount is typed and sent (the wallet's withdraw instruction,
 * WithdrawFragment); without one the dialog that asks for a bank account first, whose button opens
 * the account's documents (as the partner wallet's withdraw does).
 */
class RequestPriceDialog(private val context: Context, private val bankVerified: Boolean) {

    fun show() {
        val navigator = (context as? LandingActivity)?.deepLinkHandler
        if (bankVerified) {
            navigator?.dispatchInstruction(LandingNavigator.INSTRUCTION_WALLET_WITHDRAW)
            return
        }
        val activity = context as? FragmentActivity ?: return
        AlertBuilder(context.getString(R.string.dialog_title_bank_account_missing)).apply {
            setDescription(context.getString(R.string.dialog_content_bank_account_missing_add_bank))
            setPositiveButton(context.getString(R.string.dialog_btn_add_bank_account)) { navigator?.openUploadDocumentNavigation() }
            setNegativeButton(context.getString(R.string.dialog_btn_cancel)) {}
        }.build().showDialog(activity.supportFragmentManager)
    }
}
