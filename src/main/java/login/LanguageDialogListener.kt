package login

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.settings.AppLocale
import app.settings.LanguageManager
import hk.zenrotec.gogodriver.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * The positive button of the sign-in screen's "switch language?" dialog (kind 0, the only kind
 * built): switches the app to [appLocale] and, when the language changed, relaunches the sign-in
 * screen in it, as [LoginEventHandler] does for a locale the driver picks. [context] is the
 * screen's LoginActivity.
 */
class LanguageDialogListener(
    val kind: Int,
    private val context: Context,
    private val appLocale: AppLocale,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = context as LoginActivity
        val configManager = activity.configManager as LanguageManager
        if (configManager.changeLanguage(activity, appLocale, activity.localeManager)) {
            activity.lifecycleScope.launch {
                activity.logoutAndRelaunchRetry()
            }
        }
    }
}
