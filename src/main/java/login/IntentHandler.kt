package login

import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * A navigation the sign-in screen's view model asks for; [handle] opens it from the [LoginActivity]
 * that collects it.
 */
interface IntentHandler {
    fun handle(activity: LoginActivity)
}
