package app.topup

import androidx.databinding.ObservableBoolean
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hj.a_2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import app.driver3.m0_2

class TopUpFragmentViewModel(
    val topUpRepository2: TopUpRepository2,
    schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {
    val schedulerProvider = schedulerProvider
    /**
     * TopUpLoader sets this while it fetches top-up methods and clears it afterwards, even on
     * failure.
     */
    val loading = ObservableBoolean(false)
    val topUpListEvents =
        m0_2.a<List<TopUpViewModel>>(1, 0, a_2.DROP_OLDEST)
    /**
     * TopUpEventCollector collects this flow and routes each TopUp by its method.
     */
    val pageEvents = m0_2.a<TopUp>(0, 1, a_2.DROP_OLDEST)
}
