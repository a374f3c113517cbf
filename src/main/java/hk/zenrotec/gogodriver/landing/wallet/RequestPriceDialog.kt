package hk.zenrotec.gogodriver.landing.wallet

import android.content.Context
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R

/**
 * The dialog WalletFragment shows on a withdraw click (WithdrawViewModel.cancelEvents): the
 * withdrawal is a request that the wallet team reviews before the amount is paid out; OK closes it.
 */
class RequestPriceDialog(private val context: Context) {

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.wallet_request_price_title)
            .setMessage(R.string.wallet_request_price_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
