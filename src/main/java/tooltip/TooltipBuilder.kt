package tooltip

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

/**
 * A full-window tutorial overlay: dims the screen, leaves the anchor view uncovered and shows
 * each content view in a bubble next to it. It is added to the activity's decor view by whoever
 * builds it and removed again by the screen (OrderDetailsActivity.dismissTutorial).
 */
class TooltipBuilder(var activity: Activity) : View(activity), View.OnTouchListener {

    /** The bubbles' contents, one entry per step, with the margins and gravity of the same index. */
    var contentViews: ArrayList<View> = ArrayList()
    var leftMargins: ArrayList<Float> = ArrayList()
    var topMargins: ArrayList<Float> = ArrayList()
    var rightMargins: ArrayList<Float> = ArrayList()
    var bottomMargins: ArrayList<Float> = ArrayList()

    /** On which side of its bubble the anchor lies (Gravity.TOP/BOTTOM/LEFT/RIGHT). */
    var gravities: ArrayList<Int> = ArrayList()

    /** Where each content view was drawn (its top-left corner in this view) and its size. */
    var viewPositions: HashMap<View, Point> = HashMap()
    var viewSizes: HashMap<View, Point> = HashMap()

    /** How the anchor is left uncovered: 2 an oval, 3 a rounded rectangle, otherwise a rectangle. */
    var shape: Int = 0

    /** Corner radius of the bubble and of a rounded cut-out, in dp. */
    var cornerRadius: Float = 0f

    /** Widest a bubble may be, in dp. */
    var maxWidth: Float = 0f

    var anchorView: View? = null
    var tooltipColor: Int = Color.WHITE

    /** The bubble edge that carries the arrow towards the anchor: 1 left, 2 top, 3 right, 4 bottom. */
    var arrowPosition: Int = 0

    var fillPaint: Paint = Paint()
    var strokePaint: Paint = Paint()
    var overlayPaint: Paint = Paint()

    private val density get() = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val anchor = anchorView ?: return
        val origin = IntArray(2).also { getLocationInWindow(it) }
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val anchorRect = RectF(
            (location[0] - origin[0]).toFloat(),
            (location[1] - origin[1]).toFloat(),
            (location[0] - origin[0] + anchor.width).toFloat(),
            (location[1] - origin[1] + anchor.height).toFloat()
        )
        val radius = cornerRadius * density

        // The dimmed window with the anchor cut out, drawn on its own layer so the cut-out clears
        // only the dimming.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        overlayPaint.isAntiAlias = true
        overlayPaint.xfermode = null
        overlayPaint.color = OVERLAY_COLOR
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        overlayPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        when (shape) {
            2 -> canvas.drawOval(anchorRect, overlayPaint)
            3 -> canvas.drawRoundRect(anchorRect, radius, radius, overlayPaint)
            else -> canvas.drawRect(anchorRect, overlayPaint)
        }
        overlayPaint.xfermode = null
        canvas.restoreToCount(layer)

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = tooltipColor
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = density
        strokePaint.color = tooltipColor

        val arrow = ARROW_DP * density
        for (index in contentViews.indices) {
            val content = contentViews[index]
            val widest = if (maxWidth > 0f) (maxWidth * density).toInt() else width
            content.measure(
                MeasureSpec.makeMeasureSpec(widest, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            val w = content.measuredWidth
            val h = content.measuredHeight
            content.layout(0, 0, w, h)
            val left = leftMargins.getOrElse(index) { 0f } * density
            val top = topMargins.getOrElse(index) { 0f } * density
            val right = rightMargins.getOrElse(index) { 0f } * density
            val bottom = bottomMargins.getOrElse(index) { 0f } * density
            val gravity = gravities.getOrElse(index) { Gravity.BOTTOM }
            var x: Float
            var y: Float
            when (gravity) {
                Gravity.TOP -> {
                    x = anchorRect.centerX() - w / 2f
                    y = anchorRect.bottom + arrow + top
                }
                Gravity.LEFT -> {
                    x = anchorRect.right + arrow + left
                    y = anchorRect.centerY() - h / 2f
                }
                Gravity.RIGHT -> {
                    x = anchorRect.left - arrow - right - w
                    y = anchorRect.centerY() - h / 2f
                }
                else -> {
                    x = anchorRect.centerX() - w / 2f
                    y = anchorRect.top - arrow - bottom - h
                }
            }
            // Keeps the bubble inside the window.
            x = x.coerceIn(0f, (width - w).coerceAtLeast(0).toFloat())
            y = y.coerceIn(0f, (height - h).coerceAtLeast(0).toFloat())
            viewPositions[content] = Point(x.toInt(), y.toInt())
            viewSizes[content] = Point(w, h)

            val bubble = RectF(x, y, x + w, y + h)
            canvas.drawRoundRect(bubble, radius, radius, fillPaint)
            canvas.drawRoundRect(bubble, radius, radius, strokePaint)
            arrowPath(bubble, anchorRect, arrow)?.let { canvas.drawPath(it, fillPaint) }

            canvas.save()
            canvas.translate(x, y)
            content.draw(canvas)
            canvas.restore()
        }
    }

    /** A triangle on the arrowPosition edge of the bubble, pointing at the anchor. */
    private fun arrowPath(bubble: RectF, anchor: RectF, size: Float): Path? {
        val path = Path()
        when (arrowPosition) {
            1 -> {
                val cy = anchor.centerY().coerceIn(bubble.top + size, bubble.bottom - size)
                path.moveTo(bubble.left, cy - size)
                path.lineTo(bubble.left - size, cy)
                path.lineTo(bubble.left, cy + size)
            }
            2 -> {
                val cx = anchor.centerX().coerceIn(bubble.left + size, bubble.right - size)
                path.moveTo(cx - size, bubble.top)
                path.lineTo(cx, bubble.top - size)
                path.lineTo(cx + size, bubble.top)
            }
            3 -> {
                val cy = anchor.centerY().coerceIn(bubble.top + size, bubble.bottom - size)
                path.moveTo(bubble.right, cy - size)
                path.lineTo(bubble.right + size, cy)
                path.lineTo(bubble.right, cy + size)
            }
            4 -> {
                val cx = anchor.centerX().coerceIn(bubble.left + size, bubble.right - size)
                path.moveTo(cx - size, bubble.bottom)
                path.lineTo(cx, bubble.bottom + size)
                path.lineTo(cx + size, bubble.bottom)
            }
            else -> return null
        }
        path.close()
        return path
    }

    /**
     * The overlay covers the whole window, so no touch reaches the screen below; a tap is left to
     * the view's own click handling (the click listener its builder sets).
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = false

    companion object {
        private const val OVERLAY_COLOR = 0x99000000.toInt()
        private const val ARROW_DP = 8f
    }
}
