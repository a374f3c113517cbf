package landing.wallet.topup

import hk.zenrotec.gogodriver.data.topup.Status
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a top-up's final [status] (TopUpController's payment callback, through CallbackDispatcher
 * kind 10) to the packages screen: an approved top-up emits on successEvents, which closes the
 * screen; any other status, or none, emits on failureEvents.
 */
class TopUpStatusEmitter(
    private val status: Status?,
    private val viewModel: TopUpPackagesViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (status == Status.APPROVED) {
            viewModel.successEvents.emit(Unit)
        } else {
            viewModel.failureEvents.emit(Unit)
        }
    }
}
