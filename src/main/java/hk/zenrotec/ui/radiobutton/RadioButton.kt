/*
 * A radio button with wrap-content params and a custom button drawable, fixed to a square size
 * from radio_button_size; the super call passes 0 as the default style attribute.
 */
package hk.zenrotec.ui.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import hk.zenrotec.ui.R

open class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, 0) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonDrawable = context.getDrawable(R.drawable.ic_radio_button)
        // The same pixel size sets the minimum and exact width and height, keeping the button
        // square.
        context.resources.getDimensionPixelSize(R.dimen.radio_button_size).also {
            minimumWidth = it
            minimumHeight = it
            width = it
            height = it
        }
    }
}
