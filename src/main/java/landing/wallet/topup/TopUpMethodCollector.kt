package landing.wallet.topup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment

/**
 * The collector that TopUpPackagesLoader starts for each package row of [method]'s list: every
 * click on the row ([TopUpPackageItemViewModel.clickEvents]) selects the package; an ATM (bank
 * transfer) package opens the receipt upload (UploadReceiptFragment); any other starts the top-up of that package
 * through the view model's TopUpController, which asks for the phone-state permission first when
 * it is missing (LandingActivity retries with the kept package when it is granted). An approved
 * top-up is published on successEvents (the screen closes), a rejected, failed or cancelled one on
 * failureEvents.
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
            if (method == TopUpMethod.ATM) {
                // A bank transfer is settled by its receipt: the receipt upload screen, on the back
                // stack as the PayNow code screen is.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.landingFrame, UploadReceiptFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
                return@collect
            }
            viewModel.alipayHandler.startTopUp(activity, topUpPackage) { status ->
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
