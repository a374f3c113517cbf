/*
 * Starts the chat set-up once. The first initializeOnce call marks the instance started and
 * launches two collectors in scope: one re-calls initializeOnce on driver-status changes, the
 * other feeds the chat feature flags to a DispatchingCollector. initialized becomes true only
 * after both are launched, and postInit runs then.
 */
package analytics

import app.settings.AppConfig
import app.settings.AppLocale
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class OneTimeInitializer(
    val settings: AppConfig,
    internal val httpClient: OkHttpClient,
    val driverRepository2: DriverRepository2,
    private val featureFlagManager: FeatureFlagManager,
    internal val exceptionHandler: ChatErrorHandler,
    internal val scope: CoroutineScope

) : ChatInterfaceConnector{

    /**
     * Volatile so the write made inside the launched coroutine is visible to other threads.
     */
    @Volatile
    override var initialized = false
        private set

    @Volatile
    private var started = false

    /** Whether the chat feature is on; the feature-flag job sets it from the chat flag. */
    @Volatile
    var chatEnabled = false

    // Country code followed by "d" and the current driver's id
    fun chatUserId(): String {
        // With no current driver the id ends in "null", e.g. "hkdnull"; otherwise country "hk" and
        // id 42 give "hkd42".
        return "${countryCode()}d${CurrentDriver.driver?.id}"
    }

    fun initializeOnce(postInit: (() -> Any?)? = null) {
        // Later calls skip set-up but still run postInit at once on the caller's thread, possibly
        // before initialized is true.
        if (started) {
            postInit?.invoke()
            return
        }
        started = true
        scope.launch {
            // collectDriverStatus launches its own child coroutine, so this returns without
            // suspending.
            collectDriverStatus(this@OneTimeInitializer)
            // The chat flags turn the chat on (DispatchingCollector kind 28: ChatInterface.init).
            launch { featureFlagManager.observeFlags(FeatureFlag.IN_APP_CHAT, FeatureFlag.IN_APP_CHAT_TRANSLATION_VISIBILITY).collect(DispatchingCollector(28, this@OneTimeInitializer, null)) }
            initialized = true
            postInit?.invoke()
        }
    }

    companion object {
        fun countryCode(): String {
            val application = ZenroTecDriverApplication.instance
            // Lowercased with Locale.ROOT so the result does not depend on the device language:
            // "HK" becomes "hk".
            return AppLocale.from(application).locale.country.lowercase(Locale.ROOT)
        }
    }
}
