/*
 * Collects EPOD submission updates into PriceViewModel's waypoint lists and rebuilds the waypoint
 * items after each update. When kind is 0, it expects SubmissionData and updates or appends
 * waypointPhotos. Any other kind expects SubmissionCountDownTime and updates or appends
 * waypointSignatures. Entries match only when both waypointIndex and orderUUID are equal, and a
 * value of another type makes the cast throw ClassCastException.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import epod.EpodSubmitStatus
import epod.SubmissionCountDownTime
import epod.SubmissionData
import hk.zenrotec.gogodriver.data.order.OrderRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubmissionCollector(
    private val viewModel: PriceViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uiModel = (value as SubmissionData).epodSubmissionUiModel
                // Only the first match is changed, and it is updated in place rather than
                // replaced.
                val found = viewModel.waypointPhotos.find { submissionData ->
                    submissionData.epodSubmissionUiModel.submission.waypointIndex ==
                            uiModel.submission.waypointIndex &&
                            submissionData.epodSubmissionUiModel.submission.orderUUID ==
                            uiModel.submission.orderUUID
                }
                if (found != null) {
                    found.epodSubmissionUiModel.stateStream.value =
                        uiModel.stateStream.value
                } else {
                    viewModel.waypointPhotos.add(value)
                }
                // selectedOrder must be an OrderRequest, or this cast throws.
                viewModel.buildWaypointItems((viewModel.orderRequestRepository2.selectedOrder as OrderRequest).waypoints)
                // Only a submission in the SUBMITTED state launches the NotificationViewModel
                // block in viewModelScope.
                if (uiModel.stateStream.value == EpodSubmitStatus.SUBMITTED) {
                    viewModel.viewModelScope.launch(block = NotificationViewModel(viewModel))
                }
            }
            else -> {
                val time = value as SubmissionCountDownTime
                val found = viewModel.waypointPhotos
                val found2 = viewModel.waypointSignatures.find { epodSubmission ->
                    epodSubmission.epodSubmissionUiModel.submission.waypointIndex ==
                            time.epodSubmissionUiModel.submission.waypointIndex
                            && epodSubmission.epodSubmissionUiModel.submission.orderUUID ==
                            time.epodSubmissionUiModel.submission.orderUUID
                }
                if (found2 != null) {
                    // For an existing signature entry, only its countdown time changes.
                    found2.time = time.time
                } else {
                    viewModel.waypointSignatures.add(time)
                    // If waypointPhotos is empty, a SubmissionData built from the same model with
                    // false is added to it.
                    if (found.size == 0) {
                        found.add(SubmissionData(time.epodSubmissionUiModel, false))
                    }
                }
                viewModel.buildWaypointItems((viewModel.orderRequestRepository2.selectedOrder as OrderRequest).waypoints)
            }
        }
    }
}
