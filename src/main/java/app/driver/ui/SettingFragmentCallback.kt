/*
 * Runs one of six settings actions on a value from SettingFragment, chosen by kind. Kinds 0 and 3
 * apply a chosen language or font size and then restart through restartToLogin. Kind 1 stops the
 * location service and restarts when given true, and kind 4 stores the notification sound setting.
 * Kind 2 builds the font size chooser, and every other kind builds the language chooser. Every
 * branch checks that the fragment's context or activity is present before acting. The argument
 * casts and !! checks throw when the value is null or of another type.
 */
package app.driver.ui

import app.order.amendment.DialogClickListener
import android.widget.ArrayAdapter
import app.settings.AppLocale
import app.settings.FontSizes
import app.settings.LanguageManager
import app.util4.getAppPreferences
import app.util4.getLocalizedResources
import app.util4.restartToLogin
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.SettingActivity
import hk.zenrotec.gogodriver.account.SettingFragment
import androidx.appcompat.app.AlertDialog

class SettingFragmentCallback(
    private val fragment: SettingFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val locale = arg as AppLocale?
                val fragment = this.fragment
                val context = fragment.context
                if (context != null) {
                    val configManager = fragment.configManager
                    // changeLanguage gets the activity's localeManager, or null when the activity
                    // is not a BaseActivity; the restart follows only if an activity is still
                    // attached.
                    val localizationManager = (fragment.activity as? BaseActivity)?.localeManager
                    (configManager as LanguageManager).changeLanguage(context, locale!!, localizationManager)
                    val activity = fragment.activity
                    if (activity != null) {
                        restartToLogin(activity, 4)
                    }
                }
            }
            1 -> {
                val b = arg as Boolean
                // false does nothing, and a null argument throws in the non-null cast above.
                if (b) {
                    val activity = this.fragment.activity
                    if (activity != null) {
                        // If the application is not a ZenroTecDriverApplication, the location
                        // service is not stopped, but the restart still happens.
                        val application = activity.getApplicationContext() as? ZenroTecDriverApplication
                        if (application != null) {
                            application.stopLocationService()
                        }
                        restartToLogin(activity, 0)
                    }
                }
            }
            2 -> {
                val fragment = this.fragment
                val rawActivity = fragment.activity
                val settingActivity = rawActivity as? SettingActivity
                if (settingActivity != null) {
                    // Rows are the FontSizes labels in key order; the adapter's two-argument mode
                    // matches each label back to its key to size that row.
                    val adapter = ScaledTextAdapter(settingActivity, android.R.layout.select_dialog_singlechoice)
                    for (resId in FontSizes.fontSizes.keys) {
                        val name = settingActivity.getString(resId)
                        adapter.add(name)
                    }
                    val builder = AlertDialog.Builder(settingActivity)
                    builder.setTitle(R.string.label_setting_font_size)
                    val listener = DialogClickListener(2, adapter, fragment, settingActivity)
                    // DialogClickListener is built with this same adapter, so it handles the row
                    // choice over the same labels.
                    builder.setAdapter(adapter, listener)
                    builder.setNegativeButton(R.string.label_cancel, app.order.history.DialogClickHandler(19))
                    builder.show()
                }
            }
            3 -> {
                val f = arg as Float?
                val fragment = this.fragment
                val context = fragment.context
                if (context != null) {
                    val lm = fragment.configManager as LanguageManager
                    // The font size is saved with the current language only when it differs from
                    // lm.fontSize2, but the restart happens either way; a null argument throws
                    // here.
                    if (lm.fontSize2 != f!!) {
                        lm.saveLanguage(context, lm.language, f)
                    }
                    val activity = fragment.activity
                    if (activity != null) {
                        restartToLogin(activity, 4)
                    }
                }
            }
            4 -> {
                val b = arg as Boolean?
                val ctx = this.fragment.context
                if (ctx != null) {
                    val prefs = getAppPreferences(ctx)
                    if (prefs != null) {
                        val editor = prefs.edit()
                        if (editor != null) {
                            // Stored under a fixed preference key; apply writes asynchronously and
                            // does not report failure.
                            val editor2 = editor.putBoolean("hk.zenrotec.gogodriver.NotificationSound", b!!)
                            if (editor2 != null) {
                                editor2.apply()
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = this.fragment
                val context = fragment.context
                if (context != null) {
                    val adapter = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
                    // Each label is read from resources for that language's own locale, so every
                    // row names its language in that language, in getSupportedLanguages order.
                    for (locale in fragment.viewModel.settings.getSupportedLanguages()) {
                        val localizedResources = getLocalizedResources(context, locale.locale)
                        val name = localizedResources.getString(locale.labelRes)
                        adapter.add(name)
                    }
                    val title = context.getString(R.string.label_language_chooser)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setAdapter(adapter, app.wallet.DialogClickHandler(fragment, 9))
                    builder.setNegativeButton(R.string.label_cancel, app.order.history.DialogClickHandler(18))
                    builder.show()
                }
            }
        }
    }
}
