/*
 * Callbacks receiving a TextField and its TextFieldState on binding and on unbinding.
 */
package app.ui.textfield;

import hk.zenrotec.ui.textfield.TextField;

public interface TextFieldListener {
    void onTextFieldBound(TextField textField, TextFieldState textFieldState);

    void onTextFieldUnbound(TextField textField, TextFieldState textFieldState);
}
