/*
 * Feeds each countdown value into the banner's status text through mode 1.
 */
package epod

internal object CountdownObserver {
    suspend fun observeCountdown(
            submission: EpodSubmissionUiModel, banner: OrderPrefHost) {
        submission.countdownStream.collect(SubmissionViewUpdater(banner, 1));
    }
}
