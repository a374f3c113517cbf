package login

import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Suspends until progressEvents completes or the calling coroutine is cancelled.
 */
suspend fun LoginActivity.observeProgressEvents() {
    loginViewModel.progressEvents.collect(ActivityEventCollector(this, 1))
}
