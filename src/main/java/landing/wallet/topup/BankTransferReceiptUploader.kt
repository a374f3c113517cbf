/*
 * Uploads the chosen receipt image for the selected top-up package as a coroutine body, tracks the
 * top-up as ATM and reports the outcome through the view model's event flows.
 */
package landing.wallet.topup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.data.topup.TopUpMethod

class BankTransferReceiptUploader(private val viewModel: UploadReceiptViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    suspend fun upload() {
        try {
            // A null image path or a null selected package throws here, so the upload is skipped
            // and the catch branch reports it like any upload failure.
            viewModel.imagePath!!.also {
                viewModel.topUpRepository2.uploadBankTransferReceipt(it, viewModel.topUpRepository2.selectedTopUpPackage!!)
            }
            viewModel.topUpRepository2.selectedTopUpPackage?.let {
                viewModel.dataAnalyticsConnector.trackTopUp(TopUpMethod.ATM, it)
            }
            viewModel.errorEvents.emit(Unit)
        } catch (e: Exception) {
            viewModel.resultEvents.emit(Unit)
            viewModel.exceptionHandler.handleException(e)
        }
    }

    /** The bindings launch this class in the view model's scope; [upload] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { upload() }
}
