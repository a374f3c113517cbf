package app.binding2

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * Builds the rounded backgrounds of the segments of a segmented control (app.segment.SegmentViewHolder).
 */
object ShapeFactory {

    /**
     * A rectangle filled with [color] (with [pressedColor] while the view is pressed), outlined
     * 1dp wide in [borderColor], its corners rounded by [radii] (x/y pairs, top-left first,
     * clockwise; null gives square corners).
     */
    @JvmStatic
    fun getBackground(borderColor: Int, pressedColor: Int, color: Int, radii: FloatArray?): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.color = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressedColor, color)
        )
        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
        ).toInt().coerceAtLeast(1)
        drawable.setStroke(strokeWidth, borderColor)
        if (radii != null) drawable.cornerRadii = radii
        return drawable
    }

    /**
     * The corner radii (x/y pairs: top-left, top-right, bottom-right, bottom-left) of a segment
     * [width] by [height] pixels with a border [strokeWidth] wide: each radius is kept within half
     * the shorter side inside the border, so opposite corners never overlap.
     */
    @JvmStatic
    fun cornerRadiiFor(
        width: Int,
        strokeWidth: Int,
        height: Int,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
    ): FloatArray {
        val inner = (minOf(width, height) - 2 * strokeWidth).coerceAtLeast(0)
        val max = inner / 2f
        // A segment not measured yet (0 by 0) keeps the radii as given.
        fun fit(radius: Float): Float = if (inner == 0) radius else radius.coerceIn(0f, max)
        val tl = fit(topLeft)
        val tr = fit(topRight)
        val br = fit(bottomRight)
        val bl = fit(bottomLeft)
        return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}
