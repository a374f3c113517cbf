/*
 * Forwards each progress value to the banner's progress bar via mode 2.
 */
package epod

internal object ProgressObserver {
    suspend fun observeProgress(
            submission: EpodSubmissionUiModel, banner: OrderPrefHost) {
        submission.progressStream.collect(SubmissionViewUpdater(banner, 2));
    }
}
