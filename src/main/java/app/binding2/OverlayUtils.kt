/*
 * Computes the on-screen scan frame for a GraphicOverlay in pixels, using dpToPx for the fixed top
 * offset.
 */
package app.binding2

import android.content.Context
import android.graphics.RectF
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay

object OverlayUtils {
    fun getFramingRect(overlay: GraphicOverlay): RectF {
        val width = overlay.width.toFloat()

        // Square frame sized from the shorter side, placed 126dp from the top
        val rectSize = minOf(width, overlay.height.toFloat()) * 0.68266666f

        val rectCenterX = width / 2f

        val rectTop = overlay.context.dpToPx(126)

        // E.g. 1080x1920 at density 3: size 737.28, so left 171.36, top 378, right 908.64, bottom
        // 1115.28.
        return RectF(
            rectCenterX - rectSize / 2,
            rectTop,
            rectCenterX + rectSize / 2,
            rectSize + rectTop
        )
    }

    fun Context.dpToPx(dp: Int): Float = dp * this.getResources().getDisplayMetrics().density
}
