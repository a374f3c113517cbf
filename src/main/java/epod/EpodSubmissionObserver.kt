package epod

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment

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
