package hk.zenrotec.ui.textfield

import app.ui.textfield.TextFieldListener
import app.ui.textfield.TextFieldState

/**
 * The input mode of the plain text and number types ([TextField] picks it by the type's ordinal):
 * the input type that TextField sets is all these types need, so binding and applying the mode
 * add nothing to the field.
 */
class DefaultInputMode(val kind: Int) : TextFieldListener {
    override fun onTextFieldBound(textField: TextField, textFieldState: TextFieldState) {}

    override fun onTextFieldUnbound(textField: TextField, textFieldState: TextFieldState) {}
}
