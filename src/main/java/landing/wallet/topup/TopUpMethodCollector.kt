package landing.wallet.topup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import kotlinx.coroutines.launch
import app.landing.MomoPaymentLauncher
import app.landing.PayNowQrLoader
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment

/**
 * The collector that TopUpPackagesLoader starts for each package row of [method]'s list: every
 * click on the row ([TopUpPackageItemViewModel.clickEvents]) selects the package, which the next
 * step reads, and goes on by the method: an ATM (bank transfer) package opens the receipt upload
 * (UploadReceiptFragment); a 7-Eleven or Circle K package the code screen, where the code of the
 * store's receipt is typed (VerificationCodeFragment); a PayNow package its QR code
 * (PayNowQrLoader); a MoMo package the MoMo payment (MomoPaymentLauncher); any other starts the
 * top-up of that package through the view model's TopUpController, which asks for the
 * phone-state permission first when it is missing (LandingActivity retries with the kept package
 * when it is granted). An approved top-up is published on successEvents (the screen closes), a
 * rejected, failed or cancelled one on failureEvents.
 */
class TopUpMethodCollector(
    private val item: TopUpPackageItemViewModel,
    private val viewModel: TopUpPackagesViewModel,
    private val method: TopUpMethod,
    private val activity: FragmentActivity,
) {
    suspend fun collect() {
        item.clickEvents.collect { topUpPackage ->
            // The chosen package, which the next step reads (BankTransferReceiptUploader, the
            // code and PayNow screens).
            viewModel.topUpRepository2.selectedTopUpPackage = topUpPackage
            val navigator = (activity as? LandingActivity)?.deepLinkHandler
            when (method) {
                // A bank transfer is settled by its receipt: the receipt upload screen, on the back
                // stack as the PayNow code screen is.
                TopUpMethod.ATM -> activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.landingFrame, UploadReceiptFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
                TopUpMethod.SEVEN_ELEVEN, TopUpMethod.CIRCLE_K -> navigator?.showVerificationCode(method)
                TopUpMethod.PAY_NOW -> navigator?.let { PayNowQrLoader(it).load() }
                TopUpMethod.MOMO -> navigator?.let { MomoPaymentLauncher(it).launch() }
                else -> viewModel.alipayHandler.startTopUp(activity, topUpPackage) { status ->
                    viewModel.viewModelScope.launch {
                        when (status) {
                            Status.APPROVED -> viewModel.successEvents.emit(Unit)
                            Status.REJECTED, Status.FAILED, Status.CANCELLED -> viewModel.failureEvents.emit(Unit)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
