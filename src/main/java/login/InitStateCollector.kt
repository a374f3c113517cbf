/*
 * Sends each registration-channel event to a kind-0 LoginEventHandler, suspending while the
 * channel is collected.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun initStateCollector(activity: LoginActivity, otherActivity: LoginActivity) {
    activity.loginViewModel.registrationChannel.collect(
        LoginEventHandler(
            otherActivity,
            activity,
            0
        )
    )
}
