/*
 * View that draws OverlayDrawer graphics over the camera preview. setCameraInfo stores the preview
 * size, onDraw turns it into width and height scale factors, and lock guards the graphics list
 * between clear and draw.
 */
package hk.zenrotec.widget.qrcode.internal.camera

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import barcode.OverlayDrawer
import camera.CameraSource

class GraphicOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    val lock = Any()
    var previewWidth = 0
    var widthScaleFactor = 1.0f
    var previewHeight = 0
    var heightScaleFactor = 1.0f
    val graphics: MutableList<OverlayDrawer> = ArrayList()

    fun setCameraInfo(cameraSource: CameraSource) {
        // With no preview size yet, the stored dimensions stay unchanged.
        val previewSize = cameraSource.previewSize ?: return
        val minSize = previewSize.width
        val maxSize = previewSize.height
        // In portrait the two sides swap, so a 1280x720 preview gives previewWidth 720 and
        // previewHeight 1280.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.previewWidth = maxSize
            this.previewHeight = minSize
        } else {
            this.previewWidth = minSize
            this.previewHeight = maxSize
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        // postInvalidate instead of invalidate lets clear be called from threads other than the UI
        // thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips the division while no preview size is known, so the factors keep their last values
        // (1.0 at first). A 1080-wide view over a 720-wide preview gives 1.5.
        if (previewWidth > 0 && previewHeight > 0) {
            widthScaleFactor = width.toFloat() / previewWidth.toFloat()
            heightScaleFactor = height.toFloat() / previewHeight.toFloat()
        }
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
