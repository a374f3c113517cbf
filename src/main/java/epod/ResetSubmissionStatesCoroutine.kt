/*
 * Forces every loaded submission back to WAITING and re-announces each one to the repository with
 * its signature flag.
 */
package epod

suspend fun EpodSubmitViewModel.resetSubmissionStatesToWaiting() {
    submissionState.value.forEach { submission ->
        val currentState = EpodSubmitStatus.WAITING
        submission.stateStream.emit(currentState)
        submission.stateStream.emit(EpodSubmitStatus.WAITING)
        epodSubmissionRepository.submissionsUpdated.emit(
            SubmissionData(
                submission,
                submission.submission.signaturePath != ""
            )
        )
    }
}
