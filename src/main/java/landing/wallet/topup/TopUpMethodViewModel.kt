package landing.wallet.topup

import analytics.AnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingDispatcher
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The top-up verification code screen: the driver types the code of a paid top-up (convenience
 * store or other [topUpMethod]) and confirms it; [TopUpCodeSubmitter] sends it.
 */
class TopUpMethodViewModel(
    val topUpRepository: TopUpRepository2,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: AnalyticsTracker
) : DisposableViewModel() {

    /** Set by the screen from its arguments before the code can be confirmed. */
    lateinit var topUpMethod: TopUpMethod

    /** The code typed into the field (two-way bound). */
    @JvmField
    val isEmpty = ObservableField<String>()

    /** The server's message for a rejected code, shown under the field. */
    @JvmField
    val isProcessing = ObservableField<String>()

    /**
     * Whether the confirm button is enabled: on once the typed code has its 16 characters
     * (BindingDispatcher kind 3, called on each change of the code), off while a code is being sent.
     */
    @JvmField
    val isLoading = ObservableBoolean(false)

    init {
        isEmpty.addOnPropertyChangedCallback(BindingDispatcher(this, 3))
    }

    /** A code was accepted; the screen moves on. */
    val eventChannel = MutableSharedFlow<Unit>()

    /** Messages the screen shows as a toast; only the newest pending one is kept. */
    val errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
