package listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * A dialog button action of the landing screen's permission prompts (app.landing.SettingsPromptCallback:
 * kind 2, "go to settings"): opens the app's page of the system settings, where the driver grants
 * the background location, for the result [requestCode].
 */
class DialogClickListener(
    private val activity: Activity,
    private val requestCode: Int,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            ),
            requestCode
        )
    }
}
