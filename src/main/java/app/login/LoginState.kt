package app.login

/** The state of the sign-in screen. */
class LoginState
