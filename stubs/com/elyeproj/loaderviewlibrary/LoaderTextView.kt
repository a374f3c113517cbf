// Stands in for LoaderTextView of the loaderviewlibrary (com.elyeproj), which no registry serves:
// a text view that shows a grey placeholder bar while it has no text (the callers set null text
// while their data loads) and draws its text once it is set.
package com.elyeproj.loaderviewlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class LoaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xE0, 0xE0, 0xE0)
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty()) {
            // Loading: a bar of the line's height across the available width.
            val lineHeight = if (lineHeight > 0) lineHeight.toFloat() else textSize
            val left = paddingLeft.toFloat()
            val top = paddingTop.toFloat()
            val right = (width - paddingRight).toFloat()
            val radius = lineHeight / 4
            canvas.drawRoundRect(left, top, right, top + lineHeight, radius, radius, placeholderPaint)
        } else {
            super.onDraw(canvas)
        }
    }
}
