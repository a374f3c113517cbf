package app.tagged2

import android.view.View
import app.util.WorkRequestBuilder
import barcode.BarcodeProcessor
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.widget.qrcode.QRCodeCameraView
import state.ScannerStatus

/**
 * The QR scanner's controller: DeliveryOrderReferenceCodeFragment.startQrScanner builds one per
 * scan with the camera [view], the fragment as [callback] and the scan's [workflowModel];
 * observers.WorkflowObserver feeds the model's state and result back into it. The screen starts it
 * on resume, stops it on pause and closes it (ReferenceCodeEmitter kind 0) with [status] set back
 * to NOT_STARTED.
 */
class WorkProgressDao {
    /** The QRCodeCameraView whose camera frames are scanned. */
    var view: View? = null

    /** The screen the scanned codes go to. */
    var callback: DeliveryOrderReferenceCodeFragment? = null

    lateinit var workflowModel: WorkRequestBuilder

    var status: ScannerStatus = ScannerStatus.NOT_STARTED

    /** Hands the camera's frames to a new barcode processor and looks for a code. */
    fun start() {
        val cameraView = view as QRCodeCameraView
        cameraView.setFrameProcessor(BarcodeProcessor(workflowModel))
        status = ScannerStatus.DETECTING
        refresh()
    }

    /** Stops taking frame results in and stops the camera's frames. */
    fun stop() {
        workflowModel.isDetectionEnabled = false
        (view as QRCodeCameraView).cameraSource.stopProcessing()
    }

    /**
     * Applies [status]: frame results are taken in only while detecting, and the hint shows only
     * then.
     */
    fun refresh() {
        val detecting = status == ScannerStatus.DETECTING
        workflowModel.isDetectionEnabled = detecting
        (view as? QRCodeCameraView)?.binding?.leftHintText?.visibility =
            if (detecting) View.VISIBLE else View.GONE
    }
}
