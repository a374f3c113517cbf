package landing.wallet.topup

import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2

/**
 * The PayNow QR screen's state (PayNowQRCodeFragment, FragmentPaynowQrcodeBinding): the selected
 * top-up package, whose description the screen shows under the QR code.
 */
class TopUpSelectionViewModel(
    val topupRepository: TopUpRepository2
) : DisposableViewModel() {

    /** The selected package's description; set by the screen before it binds. */
    var topUpPackageDescription: String? = null
}
