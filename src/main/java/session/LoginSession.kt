package session

/**
 * The sign-in screen's session state: whether the driver is in the middle of resetting the
 * password. FragmentLoginBinding sets it when "forgot password" is tapped and clears it when a
 * login is sent.
 */
class LoginSession {
    var isResettingPassword: Boolean = false
}
