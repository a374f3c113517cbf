/*
 * Supplies the chat connector as a new OneTimeInitializer built from the app settings, HTTP
 * client, driver repository, feature flags, error handler and coroutine scope.
 */
package hk.zenrotec.gogodriver.data

import analytics.ChatInterfaceConnector
import analytics.OneTimeInitializer
import kotlinx.coroutines.CoroutineScope
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import okhttp3.OkHttpClient
import app.settings.AppConfig

class ChatModule() {

    /**
     * Each call constructs a fresh instance, so any sharing depends on how often the caller
     * invokes it.
     */
    public fun provideChatInterfaceConnector(settings: AppConfig, httpClient: OkHttpClient, driverRepository2: DriverRepository2, featureFlagManager: FeatureFlagManager, exceptionHandler: ChatErrorHandler, scope: CoroutineScope): ChatInterfaceConnector = OneTimeInitializer(settings, httpClient, driverRepository2, featureFlagManager, exceptionHandler, scope)
}
