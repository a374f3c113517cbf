package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun LoginActivity.observeLoginEvents(activity: LoginActivity) {
    // Suspends until countryChannel completes; the receiver is passed first here.
    activity.loginViewModel.countryChannel.collect(LoginEventHandler(this, activity, 1))
}
