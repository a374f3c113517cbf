package app.driver.ui

import analytics.IntercomConnector
import android.content.res.Configuration
import app.settings.LanguageManager

class LocaleUpdateCoroutine(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        // Only a copy of the configuration is changed, so the string is resolved in the chosen
        // language without altering the app's own locale.
        val config = Configuration(viewModel.context.resources.configuration)
        config.setLocale((viewModel.configManager as LanguageManager).language.locale)
        val text = viewModel.context.createConfigurationContext(config).resources.getString(2131954408)
        (viewModel.intercomConnector as IntercomConnector).displayMessage(text)
    }
}
