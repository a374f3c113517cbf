// Stands in for QBadgeView of the badgeview library (q.rorbin.badgeview), which no registry serves:
// draws a red badge (a dot, or a circle with the number) in the target view's overlay, placed by
// gravity and offset.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

/**
 * Unlike the library's QBadgeView, which is itself a View and, on bindTarget, takes the target out
 * of its parent and puts a container holding both the target and the badge in its place, this stub
 * is not a View: it draws a drawable into the bound target's overlay, redraws it on each layout
 * change, and leaves the view tree unchanged.
 */
class QBadgeView(private val context: Context) : Badge {
    private var target: View? = null
    private var number = 0
    private var gravity = Gravity.END or Gravity.TOP
    private var offsetX = 0f
    private var offsetY = 0f
    private val density = context.resources.displayMetrics.density
    private val drawable = BadgeDrawable()
    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }

    override fun bindTarget(target: View?): Badge {
        this.target?.let {
            it.overlay.remove(drawable)
            it.removeOnLayoutChangeListener(layoutListener)
        }
        // A null target (the library's Java signature takes one) leaves the badge unbound.
        this.target = target
        target?.addOnLayoutChangeListener(layoutListener)
        update()
        return this
    }

    override fun setBadgeNumber(badgeNumber: Int): Badge {
        number = badgeNumber
        update()
        return this
    }

    override fun setBadgeGravity(gravity: Int): Badge {
        this.gravity = gravity
        update()
        return this
    }

    override fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge {
        this.offsetX = if (isDpValue) offsetX * density else offsetX
        this.offsetY = if (isDpValue) offsetY * density else offsetY
        update()
        return this
    }

    private fun update() {
        val view = target ?: return
        view.overlay.remove(drawable)
        if (number == 0) return
        // A dot without a number is smaller than a badge that shows one.
        val size = ((if (number > 0) 16 else 8) * density).toInt()
        val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val left = when (horizontal) {
            Gravity.START, Gravity.LEFT -> offsetX.toInt()
            Gravity.CENTER_HORIZONTAL -> (view.width - size) / 2
            else -> view.width - size - offsetX.toInt()
        }
        val top = when (vertical) {
            Gravity.BOTTOM -> view.height - size - offsetY.toInt()
            Gravity.CENTER_VERTICAL -> (view.height - size) / 2
            else -> offsetY.toInt()
        }
        drawable.text = if (number > 0) (if (number > 99) "99+" else number.toString()) else null
        drawable.setBounds(left, top, left + size, top + size)
        view.overlay.add(drawable)
    }

    private inner class BadgeDrawable : Drawable() {
        var text: String? = null
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 10 * density
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.width() / 2f, fill)
            text?.let {
                val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(it, b.exactCenterX(), y, textPaint)
            }
        }

        override fun setAlpha(alpha: Int) {
            fill.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fill.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
