package app.viewmodel

import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block that LifecycleLaunchCollector repeats while PasswordResetActivity is resumed: runs
 * EventFlowCollector, which takes each step of the password-reset flow from the view model's
 * navigationChannel and shows it in [secondActivity]. Leaving RESUMED cancels it; the channel keeps
 * the latest step until the next resume.
 */
class DisconnectHandler(
    private val activity: PasswordResetActivity,
    private val secondActivity: PasswordResetActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventFlowCollector(activity, secondActivity)()
    }
}
