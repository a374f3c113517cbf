/*
 * Custom FrameLayout that shows a camera preview for QR scanning. Its init block inflates the
 * merge layout, binds five required child views, and reads three string attributes.
 * onFinishInflate then creates the CameraSource, fills the labels and places the overlay row.
 * After that, setFrameProcessor and releaseCamera work on the processor under the camera source's
 * processorLock.
 */
package hk.zenrotec.widget.qrcode

import barcode.BarcodeProcessor
import camera.CameraSource
import app.delivery.LayoutChangeListener
import app.dialog.ClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import hk.zenrotec.ui.R
import hk.zenrotec.widget.qrcode.internal.camera.CameraSourcePreview
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import app.binding2.OverlayUtils
import androidx.viewbinding.ViewBindings
import java.io.IOException

class QRCodeCameraView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read from R.styleable.QRCodeCameraView in init. Index 2 is the title, 1 the subtitle and 0
     * the hint, and any of them is null when the attribute is not set.
     */
    val titleText: String?

    val subtitleText: String?

    val hintText: String?

    val binding: MergeCameraViewBinding

    lateinit var cameraSource: CameraSource

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_camera_view, this)
        val viewSource = this
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.cameraPreviewOverlay
        // Each lookup updates missingId before it runs, so when the block returns null, missingId
        // names the first child view that was not found.
        val holder = run {
            val overlay = ViewBindings.findChildViewById<android.view.View>(viewSource, R.id.cameraPreviewOverlay) as GraphicOverlay? ?: return@run null
            missingId = R.id.firePreview
            val preview = ViewBindings.findChildViewById<android.view.View>(viewSource, R.id.firePreview) as CameraSourcePreview? ?: return@run null
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<android.view.View>(viewSource, R.id.cancelBtn) as TextView? ?: return@run null
            missingId = R.id.overlayLayout
            val overlayLayout = ViewBindings.findChildViewById<android.view.View>(viewSource, R.id.overlayLayout) as LinearLayout? ?: return@run null
            missingId = R.id.leftHintText
            val leftHintText = ViewBindings.findChildViewById<android.view.View>(viewSource, R.id.leftHintText) as TextView? ?: return@run null
            MergeCameraViewBinding(viewSource, overlay, preview, cancelBtn, overlayLayout, leftHintText)
        }
        // A missing child view fails construction at once, naming its resource, instead of failing
        // later on a null field.
        binding = holder ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.QRCodeCameraView, 0, 0)
        titleText = ta.getString(2)
        subtitleText = ta.getString(1)
        hintText = ta.getString(0)
        // The TypedArray is recycled only after all three reads, since it must not be read once
        // recycled.
        ta.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // cameraSource is lateinit and set here, so setFrameProcessor and releaseCamera
        // throw if called before inflation finishes.
        initCamera()

        binding.cancelBtn.setOnClickListener(ClickDispatcher(this, 20))

        val childView: GraphicOverlay = binding.cameraPreviewOverlay
        // If the overlay already has a current layout, the row is placed now. Otherwise placement
        // waits for a layout change listener, because the framing rect depends on the overlay's
        // size.
        if (childView.isLaidOut && !childView.isLayoutRequested) {
            val rect = OverlayUtils.getFramingRect(childView)
            val bottom = rect.bottom
            val size = OverlayUtils.run { context.dpToPx(60) }

            val layoutParams = binding.overlayLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is the framing rect bottom minus the converted size of 60. For example, a
            // bottom of 900 and a size of 180 give 720, and toInt drops any fraction.
            layoutParams.topMargin = (bottom - size).toInt()
        } else childView.addOnLayoutChangeListener(LayoutChangeListener(1, this))
    }

    fun initCamera() {
        cameraSource = CameraSource(binding.cameraPreviewOverlay)

        // The title attribute goes on the cancel button and the hint on the left hint text. A null
        // attribute leaves that text empty.
        binding.cancelBtn.text = titleText
        binding.leftHintText.text = hintText
    }

    /**
     * Clears the drawn graphics, then closes the old detector and installs the new processor while
     * holding processorLock. A failed close is only logged, and the new processor is installed
     * anyway.
     */
    internal fun setFrameProcessor(qrCodeProcessor: BarcodeProcessor) {
        cameraSource.graphicOverlay.clear()
        synchronized(cameraSource.processorLock) {
            val processor = cameraSource.processor
            if (processor != null) try {
                processor.detector.close()
            } catch (e: IOException) {
                Log.e("BarcodeProcessor", "Failed to close barcode detector!", e)
            }
            cameraSource.processor = qrCodeProcessor
        }
    }

    /**
     * Stops processing and then closes the current detector, both under processorLock. An
     * IOException from close is logged, not thrown.
     */
    fun releaseCamera() {
        cameraSource.graphicOverlay.clear()
        synchronized(cameraSource.processorLock) {
            cameraSource.stopProcessing()
            val processor = cameraSource.processor
            if (processor != null) try {
                processor.detector.close()
            } catch (e: IOException) {
                Log.e("BarcodeProcessor", "Failed to close barcode detector!", e)
            }
        }
    }
}
