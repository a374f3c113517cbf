package landing.wallet.topup

import analytics.AnalyticsTracker
import app.dialog2.ChatErrorHandler
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2

/**
 * exceptionHandler is not stored here; the uploader reaches it through BaseViewModel.
 */
class UploadReceiptViewModel(
    val topUpRepository2: TopUpRepository2,
    exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: AnalyticsTracker
) : BaseViewModel(exceptionHandler)
