/*
 * Each navigation the sign-in view model emits carries its own handle, so the collecting
 * LoginActivity needs no branching over the choice.
 */
package login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import kotlinx.coroutines.launch

/**
 * Navigations sent on [LoginViewModel.registrationChannel]: the registration link, or the password
 * reset screen.
 */
enum class LoginNavigation : IntentHandler {
    REGISTRATION {
        override fun handle(activity: LoginActivity) {
            // Runs in the activity's lifecycle scope, so the opening stops if the activity is
            // destroyed first.
            activity.lifecycleScope.launch { registrationLinkOpener(activity) }
        }
    },
    RESET_PASSWORD {
        override fun handle(activity: LoginActivity) {
            activity.startActivity(Intent(activity, PasswordResetActivity::class.java))
        }
    }
}
