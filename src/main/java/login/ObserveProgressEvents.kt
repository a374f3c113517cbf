package login

import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Each tap on the sign-in form's country icon (signalChannel, SignalEmitter) opens the country
 * picker (LoginFlowCollector kind 1). Suspends until the calling coroutine is cancelled.
 */
suspend fun LoginActivity.observeProgressEvents() {
    loginViewModel.signalChannel.collect(LoginFlowCollector(this, 1))
}
