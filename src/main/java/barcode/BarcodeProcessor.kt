/*
 * Scans camera frames for Aztec and QR codes with at most one frame in flight. setFrame stores the
 * newest frame as pending and starts processLatestFrame only when the processing slot is empty.
 * Each finished task, whether it succeeds or fails, calls processLatestFrame again on the main
 * thread. Frames that arrive during a scan overwrite each other, so only the latest waiting one is
 * scanned next.
 */
package barcode

import app.util.WorkRequestBuilder
import camera.FrameMetadata
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import java.nio.ByteBuffer

class BarcodeProcessor(workflowModel: WorkRequestBuilder) {

    // Builds the barcode scanner client for the configured formats
    val detector: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_AZTEC or Barcode.FORMAT_QR_CODE).build()
    )

    val workflowModel: WorkRequestBuilder = workflowModel

    /**
     * Overwritten by every setFrame call and cleared when it is moved into the processing slot.
     */
    var pendingFrameData: ByteBuffer? = null
    var pendingFrameMetadata: FrameMetadata? = null
    /**
     * Non-null while a scan is in flight, which keeps setFrame from starting a second one.
     */
    var processingFrameData: ByteBuffer? = null
    var processingFrameMetadata: FrameMetadata? = null


    // The scanner fails the task when it is closed or the image is smaller than 32 x 32
    fun detectInImage(image: InputImage): Task<List<Barcode>> = detector.process(image)

    @Synchronized
    fun setFrame(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        pendingFrameData = data
        pendingFrameMetadata = frameMetadata
        if (processingFrameData == null && processingFrameMetadata == null) {
            processLatestFrame(graphicOverlay)
        }
    }

    @Synchronized
    fun processLatestFrame(graphicOverlay: GraphicOverlay) {
        processingFrameData = pendingFrameData
        processingFrameMetadata = pendingFrameMetadata
        pendingFrameData = null
        pendingFrameMetadata = null
        // With nothing pending, both processing fields are now null, which ends the loop until the
        // next setFrame.
        if (processingFrameData == null || processingFrameMetadata == null) {
            return
        }
        val image =
            InputImage.fromByteBuffer(
                processingFrameData!!,
                processingFrameMetadata!!.width,
                processingFrameMetadata!!.height,
                0,
                InputImage.IMAGE_FORMAT_NV21
            )
        val result = detectInImage(image)
        // Running again on completion picks up any frame that arrived in the meantime.
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            processLatestFrame(graphicOverlay)
        }
        result.addOnFailureListener(TaskExecutors.MAIN_THREAD) { processLatestFrame(graphicOverlay) }
        return
    }

}
