/*
 * Passes each locale change from the view model to LoginEventHandler.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun LoginActivity.observeLocaleChanges(activity: LoginActivity) {
    activity.loginViewModel.localeChanges.collect(LoginEventHandler(activity, this, 2))
}
