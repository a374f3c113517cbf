package password

/**
 * Whether a password TextField shows its text: app.ui.dispatch.SwitchedFunction0 kind 17 (the
 * field's eye icon) flips [visible] and switches the field's input type and icon to match.
 */
class PasswordVisibility {
    var visible: Boolean = false
}
