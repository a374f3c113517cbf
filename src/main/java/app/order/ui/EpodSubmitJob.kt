/*
 * Saves one proof-of-delivery submission, then announces completion and resets the captured photo,
 * signature flag and pending path; any exception goes to the view model's error handler.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import app.dialog2.ChatErrorHandler
import kotlinx.coroutines.CoroutineScope

internal class EpodSubmitJob(
    private val viewModel: EpodSubmitViewModel,
    private val submission: EpodSubmission,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            this.viewModel.epodSubmissionRepository.save(this.submission)
            // Reached only after save returns, so a failed save keeps the captured state.
            this.viewModel.completionEvents.emit(Unit)
            this.viewModel.clearImage()
            this.viewModel.signatureTaken.set(false)
            this.viewModel.pendingSubmissionId = null
        } catch (exception: Exception) {
            val handler: ChatErrorHandler = this.viewModel.exceptionHandler
            handler.handleException(exception)
        }
    }
}
