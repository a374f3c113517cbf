/*
 * Submits a top-up verification code through the repository call that matches the view model's
 * top-up method, tracks the top-up and signals completion on the event channel; failures go to the
 * view model's observable fields instead.
 */
package landing.wallet.topup

import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The verification code's confirm click, as the coroutine the form launches
 * (`TopUpCodeSubmitter(viewmodel, code, null)`).
 */
class TopUpCodeSubmitter(
    private val viewModel: TopUpMethodViewModel,
    private val topUpCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [submit] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::submit as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun submit() {
        try {
            with(viewModel) {
                // Only SEVEN_ELEVEN and CIRCLE_K have their own calls; every other method goes to
                // submitOtherTopUpCode.
                when (topUpMethod) {
                    TopUpMethod.SEVEN_ELEVEN -> topUpRepository.submitSevenElevenTopUpCode(topUpCode)
                    TopUpMethod.CIRCLE_K -> topUpRepository.submitCircleKTopUpCode(topUpCode)
                    else -> topUpRepository.submitOtherTopUpCode(topUpCode)
                }
            }
            // Tracking is skipped when no package is selected, but the completion event still
            // fires.
            viewModel.topUpRepository.selectedTopUpPackage?.let {
                viewModel.dataAnalyticsConnector.trackTopUp(viewModel.topUpMethod, it)
            }
            viewModel.eventChannel.emit(Unit)
        } catch (e: ApiMessageException) {
            // Only an API error that has a message updates isProcessing, so one without a message
            // leaves the earlier text; both catch branches set isLoading to true.
            if (e.hasMessage()) {
                viewModel.isProcessing.set(e.errorMessage)
            }
            viewModel.isLoading.set(true)
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
            viewModel.isLoading.set(true)
        }
    }
}
