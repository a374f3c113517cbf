/*
 * Collects the view model's login channel into a kind-0 LoginFlowCollector.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun loginEventCollector(activity: LoginActivity) {
    activity.loginViewModel.loginChannel.collect(LoginFlowCollector(activity, 0))
}
