/*
 * Loads the stored submissions and wraps up to four of them in UI models with fresh streams. It
 * then publishes the list, announces each submission to the repository, and starts submitting them
 * when online. Exceptions thrown directly in this body go to the exception handler. Failures
 * inside the launched coroutines are not caught by this try block.
 */
package epod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.landing.NetworkStateDetector2

suspend fun EpodSubmitViewModel.loadSubmissions() {
    try {
        val snapshot = epodSubmissionRepository.allSubmissions()

        val submissions = ArrayList<EpodSubmissionUiModel>()
        
        // we will limit it to four submissions at most.
        snapshot.take(4).forEach { submission ->
            val initialStatus = if ((networkStateDetector as NetworkStateDetector2).offline.get()) EpodSubmitStatus.WAITING else EpodSubmitStatus.SUBMITTING

            // Each stream replays its latest value to new collectors. With no extra buffer,
            // DROP_OLDEST makes emit overwrite instead of suspending, so a banner created later
            // still sees the current value.
            val uiModel = EpodSubmissionUiModel(
                    submission = submission,
                    orderStream = MutableSharedFlow(
                            replay = 1,
                            extraBufferCapacity = 0,
                            onBufferOverflow = BufferOverflow.DROP_OLDEST
                    ),
                    stateStream = MutableStateFlow(
                            initialStatus
                    ),
                    countdownStream = MutableSharedFlow(
                            replay = 1,
                            extraBufferCapacity = 0,
                            onBufferOverflow = BufferOverflow.DROP_OLDEST
                    ),
                    progressStream = MutableSharedFlow(
                            replay = 1,
                            extraBufferCapacity = 0,
                            onBufferOverflow = BufferOverflow.DROP_OLDEST
                    )
            )

            submissions.add(uiModel)
        }

        // The launched loop below reads submissionState.value, so it depends on this emit having
        // run first.
        submissionState.emit(submissions)

        viewModelScope.launch {
            submissionState.value.forEach {
                // hasSignature is true whenever the signature path is not the empty string.
                epodSubmissionRepository.submissionsUpdated.emit(
                    SubmissionData(
                        it, it.submission.signaturePath != ""
                    )
                )
            }
        }

        // Connectivity is read again here, so it can differ from the value used for the initial
        // status.
        if (!(networkStateDetector as NetworkStateDetector2).offline.get()) {
            // Each submit runs concurrently in viewModelScope, and its job handle is collected in
            // pendingOrders.
            submissions.forEach { submission ->
                pendingOrders.add(viewModelScope.launch { submit(submission) })
            }
        }
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
