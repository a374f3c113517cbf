package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.data.net.StatementInfoResponse
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

class FetchMonthlyStatement(
    private val viewModel: EarningsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        try {
            // needShowLoading works as a busy flag: set before the request and cleared on every error
            // path.
            viewModel.needShowLoading.set(true)
            val statementInfoResponse: StatementInfoResponse =
                viewModel.driverRepository.getMonthlyStatement(viewModel.year.toInt(), viewModel.month.toInt())
            // With empty content there is nothing to share, and the flag is cleared all the same.
            if (statementInfoResponse.content.isNotEmpty()) {
                viewModel.toastEvents.value = statementInfoResponse.content
                viewModel.needShowLoading.set(false)
            } else {
                viewModel.needShowLoading.set(false)
            }
        } catch (ex: ApiMessageException) {
            viewModel.needShowLoading.set(false)
            // A server message goes to a dialog; other API errors go to the general handler.
            if (ex.hasMessage()) {
                viewModel.dialogEvents.value = ex.errorMessage!!
            } else {
                viewModel.exceptionHandler.handleException(ex)
            }
        } catch (ex: Exception) {
            viewModel.needShowLoading.set(false)
            viewModel.exceptionHandler.handleException(ex)
        }
    }

    /** The bindings launch this class in the view model's scope; [execute] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { execute() }
}
