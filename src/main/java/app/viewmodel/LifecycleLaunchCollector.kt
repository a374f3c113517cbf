/*
 * Runs a DisconnectHandler for both activities through repeatOnLifecycle, which starts it each
 * time the activity reaches RESUMED, cancels it when the activity falls below that, and returns
 * once the activity is destroyed.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity

class LifecycleLaunchCollector(
    private val activity: PasswordResetActivity,
    private val secondActivity: PasswordResetActivity
) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, DisconnectHandler(activity, secondActivity))
    }
}
