/*
 * Opens a system settings screen through the given activity: type 0 opens general settings, while
 * any other type tries developer options first and falls back to general settings. Every launch
 * uses request code 0, a missing settings activity is recorded with the fragment's crash reporter
 * instead of propagating, and setRefresh runs afterwards in both branches.
 */
package login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.login.LoginFragment

class OpenSettingsAction(
    private val activity: FragmentActivity,
    private val fragment: LoginFragment, val type: Int,
) : () -> Unit {
    override fun invoke() {
        // Clears the restart-started flag only when the application context is ZenroTecDriverApplication.
        fun setRefresh() {
            val application = activity.applicationContext
            when (application) {
                is ZenroTecDriverApplication -> {
                    application.started = false
                }
            }
        }
        when (type) {
            0 -> {
                // ActivityNotFoundException is the only failure caught here; any other exception
                // from the launch propagates and skips setRefresh.
                try {
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_SETTINGS,
                        ), 0
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.crashReporter.recordException(e)
                }
                // Runs even when the launch failed, so the started flag is reset whether or not
                // settings opened.
                setRefresh()
            }

            else -> {
                try {
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
                        ), 0
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.crashReporter.recordException(e)
                    // Fall back to the general settings screen.
                    try {
                        activity.startActivityForResult(
                            Intent(
                                Settings.ACTION_SETTINGS,
                            ), 0
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If general settings is also missing, the failure is only recorded and no
                        // screen opens.
                        fragment.crashReporter.recordException(e)
                    }
                }
                setRefresh()
            }
        }

    }
}
