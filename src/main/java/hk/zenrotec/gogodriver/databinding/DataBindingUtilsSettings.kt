@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.settings.FontSizes

/*
 * The settings screen's binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/**
 * The chosen font size's name: the option of FontSizes whose scale is the given one (the same
 * options the font size picker lists); a scale that is no option (-1, nothing saved) clears it.
 */
fun setFontSizeText(view: TextView, fontSize: Float) {
    val option = FontSizes.fontSizes.entries.firstOrNull { it.value == fontSize }?.key
    if (option == null) view.text = null else view.setText(option)
}
