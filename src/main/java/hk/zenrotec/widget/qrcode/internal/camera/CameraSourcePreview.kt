package hk.zenrotec.widget.qrcode.internal.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The camera preview's container in layout merge_camera_view (QRCodeCameraView's firePreview):
 * it holds the preview and the [GraphicOverlay] drawn over it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
