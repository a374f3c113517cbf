/*
 * Shows the support greeting through the chat connector in the language chosen in the app, not the
 * device's, by resolving the string from a context built on that language's locale.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.R
import analytics.IntercomConnector
import android.content.res.Configuration
import app.settings.LanguageManager

// The settings screen's click, as FragmentSettingBindingImpl launches it: `LocaleUpdateCoroutine(viewModel, null)`.
class LocaleUpdateCoroutine(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Copies the current configuration so that setting the locale leaves the live resources
        // untouched.
        val config = Configuration(viewModel.context.resources.configuration)
        config.setLocale((viewModel.configManager as LanguageManager).language.locale)
        val text = viewModel.context.createConfigurationContext(config).resources.getString(R.string.support_greeting)
        (viewModel.intercomConnector as IntercomConnector).displayMessage(text)
    }
}
