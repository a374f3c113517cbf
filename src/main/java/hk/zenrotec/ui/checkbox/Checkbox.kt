/*
 * A checkbox with wrap-content params and a custom button drawable, fixed to a square size taken
 * from checkbox_size.
 */
package hk.zenrotec.ui.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import hk.zenrotec.ui.R

open class Checkbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonDrawable = context.getDrawable(R.drawable.ic_checkbox_button)
        // One pixel value is used for the minimum and exact width and height, so the box stays
        // square at that size.
        context.resources.getDimensionPixelSize(R.dimen.checkbox_size).also {
            minimumWidth = it
            minimumHeight = it
            width = it
            height = it
        }
    }
}
