// Stands in for MaterialDivider of Material Components 1.5+ (com.google.android.material.divider),
// which the build cannot take: Material from 1.5 on does not link with Debian's aapt against API 29,
// and 1.4 has no divider. A layout (fragment_record_filter) inflates it as a plain horizontal
// rule: one dp thick, light grey, as wide as its parent gives it.
package com.google.android.material.divider

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class MaterialDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val thickness = Math.max(1, Math.round(context.resources.displayMetrics.density))

    init {
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, thickness + paddingTop + paddingBottom)
    }
}
