/*
 * Keeps one ServerConfig per country in an in-memory map held by a state flow, filling it from the
 * server, from local storage or from a default. A coroutine started at construction watches the
 * current driver and the language settings together. Whenever a driver is present, it loads the
 * config for the language's locale country. Reads through get, getConfig or take look up the
 * active country, and get and getConfig fall back to the same mutex-guarded load path, so each
 * country is loaded once until reset clears the map. The companion turns release and cancel reason
 * ids into localized text.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import android.content.Context
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.settings.LanguageManager

class ServerConfigConnector2(
    private val context: Context,
    private val api: ZenroTecInterface2,
    private val configManager: LanguageManager,
    private val ioScope: CoroutineScope
) {
    /**
     * Keyed by locale country code. Each load replaces it with a new map, so collectors of the
     * state flow see the change.
     */
    private val configFlow = MutableStateFlow<Map<String, ServerConfig>>(emptyMap())
    /**
     * Held for a whole load, including the cache check, so a caller waiting on it sees the entry
     * the previous holder stored instead of fetching again.
     */
    private val updateConfigMutex = Mutex()

    companion object {
        const val REGET_RETRY_COUNT = 5 // Maximum number of fetch attempts
        // Milliseconds. The wait also follows the last failed attempt, so five failures add about
        // 25 s of delay before the fallback is used.
        const val REGET_RETRY_INTERVAL = 5000L

        // Maps a release reason id to display text. Null and "other" give the generic other-reason
        // string, and an unknown id is returned unchanged.
        fun getTextFromReleaseReasons(context: Context, id: String?): String {
            return when (id) {
                "unable_to_fulfill_order_requirements" -> context.getString(R.string.release_reason_unable_to_fulfill_order_requirements)
                "driver_took_this_order_by_mistake" -> context.getString(R.string.release_reason_driver_took_this_order_by_mistake)
                "could_not_settle_the_price_for_moving_service" -> context.getString(R.string.release_reason_could_not_settle_the_price_for_moving_service)
                "disagreement_with_quotation" -> context.getString(R.string.release_reason_disagreement_with_quotation)
                "misclick" -> context.getString(R.string.release_reason_misclick)
                "unable_to_fulfill_client_requirements" -> context.getString(R.string.release_reason_unable_to_fulfill_order_requirements)
                "vehicle_breakdown_or_natural_disaster" -> context.getString(R.string.release_reason_vehicle_breakdown_or_natural_disaster)
                "the_customer_have_has_required_different_tunnel_from_order_details" -> context.getString(R.string.release_reason_different_tunnel_from_order_details)
                "client_booked_a_wrong_vehicle_type" -> context.getString(R.string.release_reason_client_booked_a_wrong_vehicle_type)
                "other" -> context.getString(R.string.cancel_reason_other)
                null -> context.getString(R.string.cancel_reason_other)
                else -> id
            }
        }

        // Same scheme as the release reasons: null or "other" gives the generic text, and unknown
        // ids are passed through as they are.
        fun getTextFromCancelReasons(context: Context, id: String?): String {
            return when (id) {
                "customer_cancelled_no_specific_reason" -> context.getString(R.string.cancel_reason_customer_cancelled_boooking_no_specific_reason)
                "customer_cancelled_hired_another_vehicle" -> context.getString(R.string.cancel_reason_customer_hired_another_driver)
                "previous_driver_does_not_truly_release" -> context.getString(R.string.cancel_reason_customer_previous_driver_does_not_ture_release)
                "unable_to_contact_customer" -> context.getString(R.string.cancel_reason_unable_to_contact_customer)
                "no_appointment_made_by_customer" -> context.getString(R.string.cancel_reason_no_appointment_made_by_customer)
                "unmatched_order_requirements" -> context.getString(R.string.cancel_reason_unmatched_order_requirements)
                "other" -> context.getString(R.string.cancel_reason_other)
                null -> context.getString(R.string.cancel_reason_other)
                else -> id
            }
        }
    }

    init {
        ioScope.launch {
            val select =
                CurrentDriver.driverFlow.combine(configManager.configFlow) { driver, language -> driver to language }
            // Runs again on every emission of either flow, so a language change loads the new
            // country. While no driver is present, nothing is loaded.
            select.collect { (driver, language) ->
                if (driver != null) {
                    updateConfig(language.language.locale.country)
                }
            }
        }
    }

    /**
     * Update the config.
     *
     * Returns the cached config of the given country if present. Otherwise fetches the config from server,
     * falling back to the stored or default config of the country if fetching fails.
     */
    private suspend fun updateConfig(country: String): ServerConfig = updateConfigMutex.withLock {
        // Copy, so the stored map is never mutated in place.
        val configs = configFlow.value.toMutableMap()
        configs[country]?.let {
            return@withLock it
        }
        var success = false
        var config: ServerConfig? = null
        val conf = try {
            var attempts = 0
            while (!success && attempts < REGET_RETRY_COUNT) {
                try {
                    config = api.getConfig2()
                    success = true
                } catch (e: Exception) {
                    attempts++
                    delay(REGET_RETRY_INTERVAL)
                }
            }
            // Still null here only when every attempt failed. The throw sends control to the
            // fallback below.
            val fetched = config ?: throw IOException("Retry count exceeded")
            // Initialize requirement configs once the config is fetched
            fetched.requirementConfigs?.forEach { rc -> rc.requirements.forEach { requirement -> requirement.init(context) } }

            fetched.saveToStorage(context, country)
            fetched
        } catch (e: Exception) {
            // Cancellation must propagate rather than be turned into a fallback config.
            if (e is CancellationException) throw e
            // The fallback is cached in memory like a fetched config, so that country is not
            // fetched again until reset.
            ServerConfig.loadFromStorage(context, country) ?: DefaultServerConfig.get(country)
        }
        configs[country] = conf
        configFlow.value = configs
        conf
    }

    /**
     * The fast path reads the cache without the mutex. On a miss, the load runs in the IO scope's
     * context and may wait out all the retries.
     */
    suspend fun get(): ServerConfig {
        configFlow.value[configManager.language.locale.country]?.let {
            return it
        }
        val activeRegion = configManager.language.locale.country
        return withContext(ioScope.coroutineContext) {
            val conf = updateConfig(activeRegion!!)
            conf
        }
    }

    /**
     * The active region's config as a one-value flow: collecting it runs [get], so the cached
     * config is emitted or, if there is none yet, the fetched (or fallback) one.
     */
    fun getConfig(): Flow<ServerConfig> = flow { emit(get()) }

    /**
     * Only clears the cache. The next get, or the next driver or language emission, loads again.
     */
    suspend fun reset() {
        configFlow.value = emptyMap()
    }

    /**
     * Return config if it's already taken before, null otherwise.
     *
     * Should not be used if caller is not sure that it is already set by [get]
     */
    fun take(): ServerConfig? {
        // Non-suspending and never loads, so it returns null for a country not yet loaded.
        val activeRegion = configManager.language.locale.country
        return configFlow.value[activeRegion]
    }
}
