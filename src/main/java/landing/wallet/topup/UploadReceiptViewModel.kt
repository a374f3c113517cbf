package landing.wallet.topup

import analytics.AnalyticsTracker
import app.dialog2.ChatErrorHandler
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.databinding.ObservableBoolean

/**
 * exceptionHandler is not stored here; the uploader reaches it through BaseViewModel.
 */
class UploadReceiptViewModel(
    val topUpRepository2: TopUpRepository2,
    exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: AnalyticsTracker
) : BaseViewModel(exceptionHandler) {
    /** Messages the screen shows as a toast; only the newest pending one is kept. */
    val errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    @JvmField val photoTaken = ObservableBoolean(false)
    @JvmField val isTakePictureDisable = ObservableBoolean(false)
    /** The receipt's upload is running (the binding's isLoading); the base's isLoading says the photo is loaded. */
    @JvmField val isUploading = ObservableBoolean(false)
}
