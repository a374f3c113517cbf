/*
 * Shows each submission state as banner status text via mode 0.
 */
package epod

internal object StatusObserver {
    suspend fun observeStatus(
            submission: EpodSubmissionUiModel, banner: OrderPrefHost) {
        submission.stateStream.collect(SubmissionViewUpdater(banner, 0));
    }
}
