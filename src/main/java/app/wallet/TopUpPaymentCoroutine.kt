/*
 * Runs one Alipay payment. It gets an order string from the repository, URL-decodes it and hands
 * it to the SDK's PayTask. It then confirms or cancels the request on the server and passes the
 * returned status to the callback. The waiting dialog is dismissed in finally, whatever the
 * outcome.
 */
package app.wallet

import hk.zenrotec.gogodriver.R
import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.order.history.DialogClickHandler as DismissClickHandler
import app.util4.isAlipayInstalled
import com.alipay.sdk.app.PayTask
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import hk.zenrotec.gogodriver.landing.wallet.AlipayHandler
import java.net.URLDecoder

class TopUpPaymentCoroutine(private val owner: TopUpController, private val topUpPackage: TopUpPackage, private val activity: FragmentActivity, private val callback: ((Status?) -> Unit)?, private val dialog: Dialog) {
	suspend fun pay() {
		try {
			val response = owner.topUpRepository.startAlipayPayment(topUpPackage.id)
			val request = response.topupRequest
			val result = URLDecoder.decode(response.orderString, "UTF-8")
			// payV2 blocks until the Alipay flow returns, so it runs in the IO scope; false turns
			// off the SDK's own loading indicator.
			val payResult = PayTask(activity).payV2(result, false)
			val topUpRepository = owner.topUpRepository
			// Any result status other than 9000 cancels the top-up request
			val updateResponse = if (payResult["resultStatus"] != "9000") {
				topUpRepository.cancelAlipayPayment(request.id, payResult)
			} else {
				topUpRepository.confirmAlipayPayment(payResult)
			}
			callback?.invoke(updateResponse.status)
		} catch (e: AlipayHandler.AlipayException) {
			// With Alipay installed, this exception is reported as REJECTED. Without it, the
			// callback is never called and an install prompt is shown instead.
			if (isAlipayInstalled(activity)) {
				callback?.invoke(Status.REJECTED)
			} else {
				activity.runOnUiThread {
					// Built on the UI thread because pay runs in the IO scope; the positive button
					// uses kind 0, which opens the store listing.
					AlertDialog.Builder(activity).setTitle(R.string.alipay_install_title).setMessage(R.string.alipay_install_message).setPositiveButton(R.string.btn_ok, DialogClickHandler(activity, 0)).setNegativeButton(R.string.later, DismissClickHandler(2)).show()
				}
			}
		} catch (e: Exception) {
			owner.exceptionHandler.handleException(e)
		} finally {
			dialog.dismiss()
		}
	}
}
