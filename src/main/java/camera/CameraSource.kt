package camera

import android.hardware.Camera
import android.util.Size
import barcode.BarcodeProcessor
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay

/**
 * The QR scanner's camera source: the camera whose preview frames go to [processor] and whose
 * results [graphicOverlay] draws. [processor] is swapped and its detector closed under
 * [processorLock] (QRCodeCameraView.setFrameProcessor / releaseCamera); the flash toggle sets
 * [camera]'s flash mode; the overlay scales its drawing to [previewSize].
 */
class CameraSource(val graphicOverlay: GraphicOverlay) {

    /** Guards [processor] while it is replaced or its detector is closed. */
    val processorLock = Any()

    /** Receives the preview frames; null until a scanner sets one. */
    var processor: BarcodeProcessor? = null

    /** The open camera, or null while none is open. */
    var camera: Camera? = null

    /** The size of the camera's preview frames, or null until a preview has started. */
    var previewSize: Size? = null

    /**
     * Stops the frames: the preview callback is removed, the preview stopped and the camera
     * released, so nothing more reaches [processor] (which stays assigned).
     */
    fun stopProcessing() {
        val openCamera = camera ?: return
        camera = null
        openCamera.setPreviewCallbackWithBuffer(null)
        openCamera.stopPreview()
        openCamera.release()
    }
}
