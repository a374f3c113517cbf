package app.ui.textfield

import android.text.InputType

/**
 * The kinds of input a TextField takes, chosen by ordinal from its layout attribute; TextField
 * picks its input mode by the same ordinal (1 the secondary mode, 3 the currency sign).
 */
enum class TextFieldType(val inputType: Int) {
    TEXT(InputType.TYPE_CLASS_TEXT),
    PASSWORD(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
    NUMBER(InputType.TYPE_CLASS_NUMBER),
    CURRENCY(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
}
