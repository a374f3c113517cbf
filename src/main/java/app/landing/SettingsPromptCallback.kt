/*
 * Reacts to a boolean grant result. When it is denied on Android 10 or later, it shows a dialog
 * whose button leads to settings; otherwise it shows the activity's warning dialog.
 */
package app.landing

import android.os.Build
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import listener.DialogClickListener

class SettingsPromptCallback (
    private val activity: LandingActivity,
    private val requestCode: Int,
) : (Any?) -> Unit
{

    override fun invoke(input: Any?) {

        val granted = input as Boolean

                // Both a grant and a denial below Android 10 end in showWarningDialog(true).
                if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AlertBuilder(activity.getString(R.string.landing_need_background_permission_title)).apply {
                description =
                    activity.getString(R.string.landing_need_background_permission_message)
                setPositiveButton(
                    activity.getString(R.string.landing_need_background_permission_goto_settings),
                    DialogClickListener(
                        activity, requestCode, 2
                    )
                )
            }.build().also {
                it.showDialog(activity.supportFragmentManager)
            }
        } else {
            activity.showWarningDialog(true)
        }


    }
}
