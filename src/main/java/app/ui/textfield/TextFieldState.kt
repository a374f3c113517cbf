/*
 * An immutable snapshot of a text field's content and display settings. It is replaced through
 * copy, as TextFieldCallback does, and supportingText picks a single supporting string from it.
 */
package app.ui.textfield

import android.graphics.drawable.Drawable

data class TextFieldState constructor(
    val text: String,
    val placeholder: String,
    val label: String,
    val helperText: String,
    val isMultiLine: Boolean,
    val type: TextFieldType,
    val isLabelVisibleInternal: Boolean,
    val isFocusing: Boolean,
    val maxCharacterCount: Int?,
    val helperTextProvider: Function2<Int, Int, String>?,
    val error: String,
    val isErrorMode: Boolean,
    val suffix: String,
    val rightIconDrawable: Drawable?,
    val leftIconDrawable: Drawable?,
    val prefix: String,
    val isClosedIconClicked: Boolean,
    val imeOptions: Int
) {
    // Error wins, then the provider's text, then the plain helper text
    fun supportingText(): String {
        // When a provider is set, maxCharacterCount must be non-null. For example, text "abc" with
        // a max of 10 calls the provider with (3, 10).
        if (error.length > 0) return error else if (null != helperTextProvider) return helperTextProvider.invoke(text.length, maxCharacterCount!!) else return helperText
    }

}
