package hk.zenrotec.ui.textfield

import android.text.method.PasswordTransformationMethod
import app.ui.textfield.TextFieldListener
import app.ui.textfield.TextFieldState

/**
 * The input mode of the password type (ordinal 1 of app.ui.textfield.TextFieldType): the typed
 * text is shown masked, with the cursor kept at its end.
 */
class SecondaryInputMode(val kind: Int) : TextFieldListener {
    override fun onTextFieldBound(textField: TextField, textFieldState: TextFieldState) {}

    override fun onTextFieldUnbound(textField: TextField, textFieldState: TextFieldState) {
        textField.binding.inputView.apply {
            transformationMethod = PasswordTransformationMethod.getInstance()
            setSelection(text.length)
        }
    }
}
