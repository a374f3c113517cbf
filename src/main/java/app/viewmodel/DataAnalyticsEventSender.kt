package app.viewmodel

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.login.password.PasswordResetFragment
import hk.zenrotec.gogodriver.login.password.VerifyCodeFragment

/**
 * Where the password-reset flow goes next; [DriverViewModel.navigationChannel] carries these to
 * [PasswordResetActivity], which calls [handle].
 */
enum class DataAnalyticsEventSender {
    VERIFY_CODE,
    RESET_PASSWORD,
    LOGIN;

    /**
     * Shows the next step of the flow in [activity]. The code and password steps go on the back
     * stack, so Back returns to the previous step; LOGIN ends the flow and returns to sign-in.
     */
    fun handle(activity: PasswordResetActivity) {
        val fragment = when (this) {
            VERIFY_CODE -> VerifyCodeFragment()
            RESET_PASSWORD -> PasswordResetFragment()
            LOGIN -> {
                activity.finish()
                return
            }
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.passwordResetContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
