package hk.zenrotec.gogodriver.order.amendment

import app.ui.textfield.TextFieldState

/**
 * The text field's state with a character limit: with [counterEnabled] the field counts against
 * [maxLength] (TextFieldState.maxCharacterCount, which turns the field red past it); the helper text
 * below it is the text [helperTextProvider] gives.
 */
fun TextFieldState.copy(
    counterEnabled: Boolean,
    maxLength: Int,
    helperTextProvider: () -> String
): TextFieldState = copy(
    maxCharacterCount = if (counterEnabled) maxLength else null,
    helperTextProvider = { _: Int, _: Int -> helperTextProvider() }
)
