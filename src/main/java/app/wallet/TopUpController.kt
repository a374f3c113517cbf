/*
 * Starts a top-up for a package once READ_PHONE_STATE is granted. With the permission, it shows a
 * waiting dialog and runs TopUpPaymentCoroutine in ioScope, passing that dialog so the coroutine
 * can dismiss it. Without the permission, it stores the package and callback and requests the
 * permission with request code 2.
 */
package app.wallet

import hk.zenrotec.gogodriver.R
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dialog2.ChatErrorHandler
import app.util4.showWaitingDialog
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopUpController(context: Context, moshi: Moshi, val schedulerProvider: SchedulerProvider, val topUpRepository: TopUpRepository2, val exceptionHandler: ChatErrorHandler, val ioScope: CoroutineScope) {
	/**
	 * Held while the permission request is outstanding; each later start that lacks permission
	 * overwrites both.
	 */
	var pendingPackage: TopUpPackage? = null
	var pendingCallback: ((Status?) -> Unit)? = null

	fun startTopUp(activity: FragmentActivity, topUpPackage: TopUpPackage?, callback: ((Status?) -> Unit)?) {
		// A null package returns before any dialog or permission request, so the callback is never
		// called.
		if (topUpPackage == null) {
			return
		}
		// 0 is PackageManager.PERMISSION_GRANTED.
		if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == 0) {
			val loadingText = activity.getString(R.string.top_up_processing)
			val dialog = showWaitingDialog(activity, loadingText)
			ioScope.launch { TopUpPaymentCoroutine(this@TopUpController, topUpPackage, activity, callback, dialog).pay()
			}
		} else {
			pendingPackage = topUpPackage
			pendingCallback = callback
			ActivityCompat.requestPermissions(activity, arrayOf("android.permission.READ_PHONE_STATE"), 2)
		}
	}
}
