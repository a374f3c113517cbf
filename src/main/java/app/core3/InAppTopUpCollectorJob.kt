package app.core3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import app.dialog.AlertBuilder
import app.log2.Logger2
import hk.zenrotec.gogodriver.AntiCheatDetectorFailedException
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that BaseActivity.onResume runs instead of its usual work when developer options
 * or USB debugging are on: the reason is logged, and a dialog that cannot be dismissed asks the
 * driver to switch them off; its button opens the developer settings and closes the app's screens.
 */
class InAppTopUpCollector(
    val activity: BaseActivity,
    val isDeveloperModeOn: Boolean,
    val hasUsbDebuggingConnected: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failure = AntiCheatDetectorFailedException()
        Logger2.instance?.error(
            "AntiCheatDetector",
            "developerMode=$isDeveloperModeOn usbDebugging=$hasUsbDebuggingConnected",
            failure
        )
        AlertBuilder(activity.getString(R.string.dialog_developer_options_title)).apply {
            setDescription(activity.getString(R.string.dialog_developer_options_message))
            iconRes = R.drawable.ic_important
            setPositiveButton(activity.getString(R.string.dialog_developer_options_open_settings)) {
                try {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger2.instance?.error("AntiCheatDetector", "no developer settings screen", e)
                }
                activity.finishAffinity()
            }
        }.build().also { it.isCancelable = false }.showDialog(activity.supportFragmentManager)
    }
}
