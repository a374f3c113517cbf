package app.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode
import workflow.WorkflowState

/**
 * The QR scanner's workflow model: DeliveryOrderReferenceCodeFragment builds one per scan and
 * observes it through its scanner controller; barcode.BarcodeProcessor reports each frame's result
 * into it (app.ui2.DispatchFunction1 kind 2).
 */
class WorkRequestBuilder : ViewModel() {
    /** Whether a code is currently in the reticle (DETECTED) or not yet (DETECTING). */
    val statusLiveData = MutableLiveData<WorkflowState>()

    /** The code found inside the reticle. */
    val resultLiveData = MutableLiveData<Barcode>()

    /**
     * Whether frame results are taken in; while it is false the processor leaves the overlay and
     * the state alone. The scanner controller switches it.
     */
    var isDetectionEnabled: Boolean = false
}
