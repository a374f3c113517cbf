package landing.wallet.topup

import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment

class VerificationCodeStateCollector(private val fragment: VerificationCodeFragment) {
    suspend fun collect() {
        // Reading viewModel creates the view model if it does not exist yet.
        fragment.viewModel.eventChannel.collect(EmitDispatcher(fragment, 10))
    }
}
