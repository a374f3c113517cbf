/*
 * Asks the activity's server config connector to reset itself.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun serverConfigResetter(activity: LoginActivity) {
    activity.serverConfigConnector.reset()
}
