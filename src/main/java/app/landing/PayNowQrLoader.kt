/*
 * Fetches the selected top-up package's PayNow QR URL and shows it in a PayNowQRCodeFragment in
 * the landing frame, added to the back stack.
 */
package app.landing

import android.os.Bundle
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment

class PayNowQrLoader(private val viewModel: LandingNavigator) {
    suspend fun load() {
        try {
            val bundle = Bundle()
            // With no package selected, the fragment still opens, just without a qrcode_url
            // argument.
            viewModel.topUpRepository.selectedTopUpPackage?.let {
                bundle.putSerializable(
                    "qrcode_url",
                    viewModel.topUpRepository.getPayNowQRCode(it.id).qrcodeUrl
                )
            }
            viewModel.activity.supportFragmentManager.beginTransaction()
                .replace(R.id.landingFrame, PayNowQRCodeFragment()
                    .also {
                        it.arguments = bundle
                    })
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            viewModel.activity.exceptionHandler.handleException(e)
        }
    }

}
