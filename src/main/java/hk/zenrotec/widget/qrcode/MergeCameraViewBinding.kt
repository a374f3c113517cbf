/*
 * Holds the five views of merge_camera_view with the host they were merged into; it only stores
 * references and looks up nothing.
 */
package hk.zenrotec.widget.qrcode

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import hk.zenrotec.widget.qrcode.internal.camera.CameraSourcePreview
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay

/** The views of layout merge_camera_view, merged into [QRCodeCameraView] (its root). */
class MergeCameraViewBinding(
    private val rootView: View,
    val cameraPreviewOverlay: GraphicOverlay,
    val firePreview: CameraSourcePreview,
    val cancelBtn: TextView,
    val overlayLayout: LinearLayout,
    val leftHintText: TextView,
) : ViewBinding {
    /**
     * A merge layout has no root of its own, so this is the host view.
     */
    override fun getRoot(): View = rootView
}
