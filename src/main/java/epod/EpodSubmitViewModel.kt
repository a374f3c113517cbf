/*
 * Submits a stored ePOD submission and publishes its state, progress, countdown and resulting
 * order on the submission's own streams, which the observers collect into a banner. Transport
 * submissions upload through orderRequestRepository2, while the others are confirmed, then
 * completed, through deliveryOrderRepository. On any failure the submission counts down 20 seconds
 * and is submitted again. The offline callback is registered in init and removed in onCleared.
 */
package epod

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.BindingDispatcher
import app.dialog2.ChatErrorHandler
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model for submitting ePOD
 *
 * @property epodSubmissionRepository Data source of ePOD submissions
 * @property networkStateDetector Data source, detects network connectivity
 * @property deliveryOrderRepository Confirms and completes delivery orders
 * @property orderRequestRepository2 Uploads ePOD for transport orders
 * @property exceptionHandler Exception handler
 * @property dataAnalyticsConnector Tracks completed orders
 */
class EpodSubmitViewModel(
        internal val epodSubmissionRepository: EpodSubmissionRepository,
        internal val networkStateDetector: NetworkStateDetector,
        private val deliveryOrderRepository: DeliveryOrderRepository,
        private val orderRequestRepository2: OrderRequestRepository2,
        internal val exceptionHandler: ChatErrorHandler,
        private val dataAnalyticsConnector: OrderAnalyticsTracker): ViewModel() {

    /**
     * Disposed in onCleared.
     */
    val disposables = CompositeDisposable()

    val pendingOrders = mutableSetOf<Job>()

    val submissionState = MutableStateFlow(emptyList<EpodSubmissionUiModel>())

    /**
     * Held as a field so that onCleared can remove the same callback instance that init registered
     * on the offline property.
     */
    private val networkStateCallback = BindingDispatcher(this, 23)

    init {
        (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(networkStateCallback);
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch { loadSubmissions() };
    }

    /**
     * Submits the ePOD of [submission]. On failure, counts down 20 seconds and submits again.
     */
    suspend fun submit(submission: EpodSubmissionUiModel) {
        try {
            // Observers see the new state before any upload starts.
            submission.stateStream.emit(EpodSubmitStatus.SUBMITTING);

            // The flag is true only when signaturePath is non-empty, and the same check is
            // repeated after success.
            epodSubmissionRepository.submissionsUpdated.emit(
                    SubmissionData(submission, submission.submission.signaturePath != ""));

            val saved = submission.submission;
            // Only an exact true takes the transport branch.
            if (saved.transport == true) {
                val done = orderRequestRepository2.uploadTransportEpod(
                        saved.orderUUID, saved.signaturePath, saved.photoPath, saved.waypointIndex,
                        EpodStreamHolder(submission.progressStream)
                );
                // The returned order becomes the repository's selected order before observers
                // receive it.
                orderRequestRepository2.setSelectedOrder(done);
                submission.orderStream.emit(done);
            } else {
                try {
                    // A failing confirm is ignored, so completion is still attempted.
                    deliveryOrderRepository.confirmOrderFlagged(saved.orderUUID);
                } catch (e: Exception) {}
                val done = deliveryOrderRepository.completeOrderFlagged(
                        saved.orderUUID, saved.signaturePath, saved.photoPath, EpodStreamHolder(submission.progressStream)
                );
                // The completion is tracked when the server hands the completed order back.
                done?.let {
                    (dataAnalyticsConnector as AnalyticsTracker).trackRevenue(it);
                    (dataAnalyticsConnector as AnalyticsTracker).trackOrderResolved(it, "completed", "", null);
                }
                // Emitted even when done is null, unlike the analytics calls above.
                submission.orderStream.emit(done);
            }

            // Reached only if no call above threw; the stored submission is removed before
            // SUBMITTED is emitted.
            epodSubmissionRepository.remove(saved);
            submission.stateStream.emit(EpodSubmitStatus.SUBMITTED);
            epodSubmissionRepository.submissionsUpdated.emit(
                    SubmissionData(submission, saved.signaturePath != ""));
        } catch (e: Exception) {
            // Any exception from the steps above lands here, and progress resets to zero before
            // the countdown.
            submission.progressStream.emit(0);
            // i runs from 0 to 19, so both streams receive 20, 19, ... 1, one value per second,
            // about 20 seconds in all.
            for (i in 0..19) {
                epodSubmissionRepository.submissionsCountDownTime.emit(
                        SubmissionCountDownTime(submission, 20 - i));
                submission.countdownStream.emit(20 - i);
                delay(1000L);
            }

            // Retries recursively with the same submission, and each further failure repeats the
            // countdown, with no retry limit in this method.
            submit(submission);
        }
    }

    override fun onCleared() {
        // Undoes init: disposes the Rx subscriptions and removes the offline callback.
        this.disposables.dispose();
        (networkStateDetector as NetworkStateDetector2).offline.removeOnPropertyChangedCallback(networkStateCallback);
    }
}
