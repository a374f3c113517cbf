/*
 * Opens the payment URL that the top-up repository returns for the selected package, falling back
 * to the app store page when no activity can view it.
 */
package app.landing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import hk.zenrotec.gogodriver.data.topup.TopUpMomoPackage
import app.util4.openAppStore

class MomoPaymentLauncher(private val viewModel: LandingNavigator) {

    suspend fun launch() {
        // Nothing happens when no package is selected.
        val topUpPackage = viewModel.topUpRepository.selectedTopUpPackage ?: return
        val result = viewModel.topUpRepository.getMomoPackage(topUpPackage.id)
        val exception = result.exception
        // Returns only if the handler gives a non-null result; otherwise the response is still
        // read.
        if (exception != null && viewModel.activity.exceptionHandler.handleException(exception) != null) {
            // handled
            return
        }

        try {
            val momoPackage = result.responseData as TopUpMomoPackage
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(momoPackage.paymentUrl))
            viewModel.activity.startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // Open the app store
            val pkg = "com.mservice.momotransfer"
            viewModel.activity.openAppStore(pkg)
        }
    }
}
