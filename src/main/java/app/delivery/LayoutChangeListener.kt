/*
 * Reacts to a layout change in one of three ways chosen by kind: kind 0 raises the soft keyboard
 * for the given view, kind 1 places the QR camera view's overlay layout against the preview's
 * framing rectangle, and any other kind refits a navigation item's badge to the view that changed.
 * Kinds 0 and 1 remove themselves on the first layout, so they act once. The badge case stays
 * attached and reruns on every layout.
 */
package app.delivery

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import hk.zenrotec.widget.qrcode.QRCodeCameraView
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import app.binding2.OverlayUtils.getFramingRect as boundsOf
import app.binding2.OverlayUtils.dpToPx
import android.widget.FrameLayout
import com.google.android.material.navigation.NavigationBarItemView as AnchoredOverlayView

internal class LayoutChangeListener(
    private val kind: Int,
    private val view: View
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // Removed first so the keyboard is requested only once, after the view has been
                // laid out.
                v.removeOnLayoutChangeListener(this)
                val inputMethodManager = (view.getContext().getSystemService("input_method") as InputMethodManager)
                inputMethodManager.showSoftInput(view, 1)
            }
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val qrCodeCameraView = view as QRCodeCameraView
                val binding = qrCodeCameraView.binding
                val overlay = binding.cameraPreviewOverlay as GraphicOverlay
                // The framing rectangle is read only after layout, when the overlay has real size;
                // for example, a bottom of 900 px with 60 dp at 3x density gives a top margin of
                // 720, truncated by toInt.
                val overlayBottom = boundsOf(overlay).bottom
                val context = qrCodeCameraView.getContext()
                // Moves the outer layout up to 60 dp above the bottom of the overlay's framing square.
                val topMargin = (overlayBottom - context.dpToPx(60)).toInt()
                val root = binding.overlayLayout
                val layoutParams = (root as LinearLayout).getLayoutParams()
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                root.setLayoutParams(layoutParams)
            }
            else -> {
                val animationDelegate = view as AnchoredOverlayView
                // The listener sits on the item's icon, which is the badge's anchor.
                val anchorViewState = v
                // Bounds are refreshed only while the anchor is visible and a badge exists;
                // otherwise the layout change is ignored.
                if (anchorViewState.visibility == 0) {
                    val overlayWrapper = animationDelegate.badge
                    if (overlayWrapper != null) {
                        val rect = Rect()
                        anchorViewState.getDrawingRect(rect)
                        overlayWrapper.setBounds(rect)
                        overlayWrapper.updateBadgeCoordinates(anchorViewState, null as FrameLayout?)
                    }
                }
            }
        }
    }
}
