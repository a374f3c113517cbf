package hk.zenrotec.gogodriver.databinding

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

/*
 * The app's binding adapters: the layouts' expressions set their values on the views through
 * these functions (called from the generated bindings as DataBindingUtilsKt). Margins and sizes
 * given as floats are pixels, the way dimension resources reach a binding; a resource id of 0
 * means "none".
 */

fun enabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

fun setAlpha(view: View, alpha: Float) {
    view.alpha = alpha
}

fun setVectorDrawable(view: ImageView, drawableRes: Int) {
    view.setImageDrawable(if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes))
}

fun setImageBitmap(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

fun setLeftDrawable(view: TextView, drawableRes: Int) {
    val drawables = view.compoundDrawablesRelative
    val start = if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, drawables[1], drawables[2], drawables[3])
}

fun setRightDrawable(view: TextView, drawableRes: Int) {
    val drawables = view.compoundDrawablesRelative
    val end = if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3])
}

fun setTextById(view: TextView, textRes: Int) {
    if (textRes == 0) view.text = null else view.setText(textRes)
}

fun setTextColorByRes(view: TextView, colorRes: Int) {
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

fun setTextSizeSp(view: TextView, sizeSp: Int) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
}

fun setTextStyle(view: TextView, style: Int) {
    view.setTypeface(Typeface.create(view.typeface, style), style)
}

fun setTopMargin(view: View, margin: Int) {
    updateMargins(view) { it.topMargin = margin }
}

fun setLayoutMarginBottom(view: View, margin: Float) {
    updateMargins(view) { it.bottomMargin = margin.toInt() }
}

fun setLeftMargin(view: View, margin: Float) {
    updateMargins(view) { it.marginStart = margin.toInt() }
}

fun setRightMargin(view: View, margin: Float) {
    updateMargins(view) { it.marginEnd = margin.toInt() }
}

private inline fun updateMargins(view: View, change: (ViewGroup.MarginLayoutParams) -> Unit) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    change(params)
    view.layoutParams = params
}

/** Shows the error of a text field by its string resource; null clears it. */
fun setErrorTextId(view: EditText, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}

fun setErrorTextId(view: TextInputLayout, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}

fun setTextInputLayouterror(view: TextInputLayout, error: String?) {
    view.error = error
}

fun setTextInputLayouterror(view: TextInputLayout, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}
