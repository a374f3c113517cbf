/*
 * Handles login-screen events in one of three ways, chosen by kind. Kind 0 forwards a pending
 * order to an IntentHandler, kind 1 switches language from a tag string, and any other kind
 * switches to a given AppLocale. The emitted value is cast to the type its kind expects, so a
 * mismatched value throws ClassCastException. activity supplies the intent extras and the context,
 * while targetActivity receives the extras and runs the relaunch.
 */
package login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.settings.AppLocale
import app.settings.LanguageManager
import hk.zenrotec.gogodriver.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import locale.CurrencyLocaleProvider

class LoginEventHandler(
    val activity: LoginActivity,
    val targetActivity: LoginActivity,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val handler = value as IntentHandler
                val extras: Bundle? = activity.intent
                    ?.extras
                // Only when the launch intent carried an order id is it copied onto
                // targetActivity's intent, with a new-order instruction, before the handler runs.
                val orderUuid = extras?.getString("order_uuid")
                if (orderUuid != null) {
                    targetActivity.intent.putExtra("order_uuid", orderUuid)
                    val intent = targetActivity.intent
                    intent.putExtra("instruction", "NOTIFY_NEW_INSTANT_DELIVERY_ORDER")
                }
                handler.handle(activity)
            }

            1 -> {
                val tag = value as String
                val appLocale =
                    CurrencyLocaleProvider.localeFromTag(activity, tag)
                val navigator = targetActivity.navigator
                // The navigator is dismissed even when the tag resolves to no locale.
                navigator?.dismiss()
                if (appLocale != null) {
                    val configManager = targetActivity.configManager as LanguageManager
                    val localizationManager = targetActivity.localeManager
                    // Relaunch only when changeLanguage reports true; otherwise the screen stays
                    // as it is.
                    if (configManager.changeLanguage(activity, appLocale, localizationManager)) {
                        targetActivity.lifecycleScope.launch {
                            targetActivity.logoutAndRelaunch()
                        }
                    }
                }
            }

            else -> {
                val localization = value as AppLocale
                val configManager = activity.configManager as LanguageManager
                val localizationManager = activity.localeManager
                if (configManager.changeLanguage(targetActivity, localization, localizationManager)) {
                    activity.lifecycleScope.launch {
                        activity.logoutAndRelaunchRetry()
                    }
                }
            }
        }
    }
}
