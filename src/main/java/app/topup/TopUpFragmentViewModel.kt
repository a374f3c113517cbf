package app.topup

import androidx.databinding.ObservableBoolean
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import kotlinx.coroutines.channels.BufferOverflow
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.flow.MutableSharedFlow

class TopUpFragmentViewModel(
    val topUpRepository2: TopUpRepository2,
    schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {
    val schedulerProvider = schedulerProvider
    /**
     * TopUpLoader sets this while it fetches top-up methods and clears it afterwards, even on
     * failure. FragmentTopUpBindingImpl reads it as the field isLoading.
     */
    @JvmField
    val isLoading = ObservableBoolean(false)
    val topUpListEvents =
        MutableSharedFlow<List<TopUpViewModel>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * TopUpEventCollector collects this flow and routes each TopUp by its method.
     */
    val pageEvents = MutableSharedFlow<TopUp>(0, 1, BufferOverflow.DROP_OLDEST)
}
