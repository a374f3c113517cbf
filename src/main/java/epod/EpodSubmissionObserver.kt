package epod

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import kotlinx.coroutines.launch

suspend fun EpodSubmissionFragment.observeEpodSubmission(container: LinearLayout) {
    // Collects only while resumed. Every emitted list rebuilds all rows from scratch.
    viewModel.submissionState.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect { submissionList ->
        container.removeAllViews()
        submissionList.forEach { submission ->
            val epodSubmissionRequestView = EpodSubmissionRequestView(requireContext())
            observeSubmissionUiModel(epodSubmissionRequestView, submission)
            container.addView(epodSubmissionRequestView)
        }
    }
}

/**
 * Shows one submission on its banner: the order id, then the state, countdown, progress and
 * completed-order updaters, each on the banner's own scope.
 */
private fun observeSubmissionUiModel(banner: EpodSubmissionRequestView, submission: EpodSubmissionUiModel) {
    banner.binding.idTextView.text = submission.submission.orderTID
    banner.scope.launch { StatusObserver.observeStatus(submission, banner) }
    banner.scope.launch { CountdownObserver.observeCountdown(submission, banner) }
    banner.scope.launch { ProgressObserver.observeProgress(submission, banner) }
    // Mode 3 shows the "view earnings" link once the completed order arrives.
    banner.scope.launch { submission.orderStream.collect(SubmissionViewUpdater(banner, 3)) }
}
