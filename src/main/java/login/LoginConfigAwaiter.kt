/*
 * Suspends until the feature-flag channel emits its first value, then returns.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity
import kotlinx.coroutines.flow.first

suspend fun loginConfigAwaiter(activity: LoginActivity) {
    activity.featureFlagManager.flagChannel.first()
}
