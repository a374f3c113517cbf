package login

import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun LoginActivity.observeLoginEvents(activity: LoginActivity) {
    // Suspends until loginEvents completes; the receiver is passed first here.
    activity.loginViewModel.loginEvents.collect(LoginActivityCollector(this, activity, 1))
}
