package observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.delivery.TextEmitter
import app.tagged2.WorkProgressDao
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.launch
import state.ScannerStatus
import workflow.WorkflowState

/**
 * The QR scanner's observers of its workflow model (DeliveryOrderReferenceCodeFragment
 * .startQrScanner): kind 0 observes statusLiveData and moves the [controller] to DETECTING or
 * DETECTED; kind 1 observes resultLiveData and hands the scanned code to the screen as a QR-typed
 * pickup code (app.delivery.TextEmitter).
 */
class WorkflowObserver(
    private val controller: WorkProgressDao,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A scanner that was closed or paused stays so.
                if (controller.status == ScannerStatus.NOT_STARTED) return
                controller.status = if (value as WorkflowState == WorkflowState.DETECTED)
                    ScannerStatus.DETECTED
                else
                    ScannerStatus.DETECTING
                controller.refresh()
            }
            else -> {
                val code = (value as Barcode?)?.rawValue ?: return
                val fragment = controller.callback ?: return
                fragment.lifecycleScope.launch { TextEmitter(fragment, code) }
            }
        }
    }
}
