/*
 * Draws a scanner overlay: a translucent dark layer over the whole canvas with a rounded hole at
 * the framing rect, then a border drawable around that hole. The paints, geometry and drawable
 * bounds are set up once in the constructor, so draw only issues canvas calls.
 */
package barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import app.binding2.OverlayUtils
import hk.zenrotec.gogodriver.R

class OverlayDrawer(overlay: GraphicOverlay) {

    val context: Context = overlay.context

    val backgroundPaint = Paint().apply {
        color = Color.parseColor("#9900121A")
    }
    val clearPaint = Paint().apply {
        // CLEAR erases the pixels it covers instead of painting a colour, which is how the hole is
        // cut out of the background.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    val cornerRadius: Float = OverlayUtils.run { context.dpToPx(4) }
    val holeRect: RectF = OverlayUtils.getFramingRect(overlay)
    val borderDrawable: Drawable  = context.getDrawable(R.drawable.qr_border)!!

    init {
        // roundOut takes the smallest enclosing integer rect, so the border fully covers the hole;
        // for example, 10.2, 10.7, 50.3, 50.9 becomes 10, 10, 51, 51.
        borderDrawable.bounds = Rect().also {
            holeRect.roundOut(it)
        }
    }

    fun draw(canvas: Canvas) {
        // 배경
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)

        // 바코드 스켄 하는 부분을 배경에서 뺀다
        clearPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(holeRect, cornerRadius, cornerRadius, clearPaint)

        // 바코드 스켄 하는 부분에 테두리 그리기
        clearPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(holeRect, cornerRadius, cornerRadius, clearPaint)

        // 보더 그리기
        borderDrawable.draw(canvas)

    }
}
