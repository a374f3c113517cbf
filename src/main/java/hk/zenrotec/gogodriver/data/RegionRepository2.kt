/*
 * Loads the region list for the current language's country and publishes it through a shared flow
 * that replays the latest value. A collector started at construction watches the current driver
 * and the language config. When a driver exists and the country has changed, it loads regions with
 * retries and emits them sorted by order. Each load combines a server request, keyed on a stored
 * last-updated time, with rows saved in the database. regions() suspends until a list has been
 * emitted.
 */
package hk.zenrotec.gogodriver.data

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import android.content.Context
import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.error.NotModifiedException
import hk.zenrotec.gogodriver.data.net.models.regionItemResponseListToRegionList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.AppConfig
import app.settings.LanguageManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

open class RegionRepository2(
    private val api: ZenroTecInterface2,
    private val settings: AppConfig,
    private val configManager: LanguageManager,
    private val dbHelper: DbHelper,
    private val crashReporter: CrashReporter,
    val ioScope: CoroutineScope,
    ) {

    /**
     * Replay of one with DROP_OLDEST keeps only the newest list, so emit never suspends and late
     * callers of regions() get that list at once.
     */
    private val regionsFlow = MutableSharedFlow<List<Region>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Held while a load runs; an emission that fails compareAndSet is ignored, not queued.
     */
    private val loadingRegions = AtomicBoolean(false)

    /**
     * Country of the last successful emit, null until one succeeds; a config with the same country
     * does not reload.
     */
    private var regionCountry: String? = null

    init {
        ioScope.launch {
            combine(
                CurrentDriver.driverFlow,
                configManager.configFlow.asStateFlow()
            ) { driver, config ->
                Pair(driver, config)
            }.collect {
                val config = it.second
                // Skips when there is no driver, when the country is unchanged or when another
                // load holds the flag.
                if (it.first == null ||
                    regionCountry == config.language.locale.country ||
                    !loadingRegions.compareAndSet(false, true)
                ) {
                    return@collect
                }
                try {
                    // At most RETRY_TIMES (5) attempts with 5000 ms after each failure, about 25 s
                    // in all; giving up leaves regionCountry unchanged, so the next config
                    // emission tries again.
                    var retries = 0
                    // Every failed attempt is followed by a cooldown
                    while (retries < RETRY_TIMES) {
                        try {
                            val country = config.language.locale.country
                            val regions = loadRegions(country)
                            regionsFlow.emit(regions.sortedBy { it.order })
                            // Set only after the emit succeeds, so a failed attempt keeps the
                            // country eligible for reload.
                            regionCountry = config.language.locale.country
                            break
                        } catch (e: Exception) {
                            retries += 1
                            delay(RETRY_COOLDOWN)
                        }
                    }
                } catch (e: Exception) {
                    crashReporter.recordException(e)
                } finally {
                    // Released in finally so an error cannot block later loads.
                    loadingRegions.set(false)
                }
            }
        }
    }

    private fun applyFilterIfNeeded(
        regions: List<Region>,
    ): List<Region> {
        // Example: levels 1 to 4 give 4 - 1 = 3, which reaches the limit, so level 1 is removed.
        // For an empty list, MIN_VALUE - MAX_VALUE overflows to 1, so the empty list is returned
        // unchanged.
        val leastLevel = regions.minByOrNull { it.level }?.level ?: Int.MAX_VALUE
        val highestLevel = regions.maxByOrNull { it.level }?.level ?: Int.MIN_VALUE
        return if (highestLevel - leastLevel >= MAX_REGION_LEVELS) {
            regions.filterNot { it.level == leastLevel } // Filter out the smallest level
        } else {
            regions
        }
    }

    private fun associateParents(
        regions: List<Region>,
    ): List<Region> {
        // Replaces each parent reference with the instance from this same list; a parent whose id
        // is not in the list becomes null.
        val regionMap = regions.associateBy { it.regionId }

        regions.forEach { region ->
            val parent = regionMap[region.parent?.regionId]
            region.parent = parent
        }

        return regions
    }

    /**
     * Returns the saved regions of [country], refreshed from the server when it has newer data.
     */
    private suspend fun loadRegions(country: String): List<Region> {
        // Read before the request so it can serve as the fallback when the request fails.
        val savedRegions = dbHelper.regionDao.queryForEq("country", country)

        return withContext(ioScope.coroutineContext) {
            try {
                val prefs = ZenroTecDriverApplication.instance.getSharedPreferences(REGION_LAST_UPDATED_PREF, Context.MODE_PRIVATE)
                // No saved regions: request without a last-updated date
                val lastUpdatedTime = if (savedRegions.isEmpty()) 0L else prefs.getLong(settings.notificationTopic, 0L)
                // A null date asks for the full list; otherwise the stored time is sent with
                // milliseconds and zone offset, formatted in the US locale.
                val puller = api.getRegions(if (lastUpdatedTime == 0L) null else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(lastUpdatedTime)))
                val regions =  regionItemResponseListToRegionList(puller.regions, country)
                val atIndex = puller.updatedAt
                applyFilterIfNeeded(regions).let {

                    // The database is replaced only when the server's updatedAt is newer than the
                    // stored time; the fresh list is returned without associateParents.
                    if (atIndex.time > lastUpdatedTime) {
                        it.forEachIndexed { index, region ->
                            region.country = country
                            // The index becomes the order that the collector sorts by before
                            // emitting.
                            region.order = index
                        }
                        // Replace the stored regions of this country with the fresh list
                        val deleteBuilder = dbHelper.regionDao.deleteBuilder()
                        deleteBuilder.where().eq("country", country)
                        deleteBuilder.delete()
                        // Regions without a parent are created before their children
                        val mainRegions = ArrayList<Region>()
                        val children = ArrayList<Region>()
                        for (region in it) {
                            if (region.parent == null) mainRegions.add(region) else children.add(region)
                        }
                        dbHelper.regionDao.create(mainRegions)
                        dbHelper.regionDao.create(children)
                        // The time is stored only after the rows are written, under the key
                        // settings.notificationTopic.
                        prefs.edit().putLong(settings.notificationTopic, atIndex.time).apply()
                        it
                    } else {
                        associateParents(applyFilterIfNeeded(savedRegions))
                    }
                }
            } catch (e: NotModifiedException) {
                associateParents(applyFilterIfNeeded(savedRegions))
            } catch (e: Exception) {
                // Any other failure returns the saved rows without filtering or parent linking; if
                // there are none, an empty list is emitted and the country counts as loaded.
                savedRegions
            }
        }
    }

    open suspend fun regions(): List<Region> = regionsFlow.first()

    companion object {
        const val RETRY_TIMES = 5
        const val RETRY_COOLDOWN = 5000L
        const val MAX_REGION_LEVELS = 3

        const val REGION_LAST_UPDATED_PREF = "region_last_updated_1286"
        const val ID_HONG_KONG_ISLAND = 267
        const val ID_KOWLOON = 268
        const val ID_NEW_TERRITORIES = 269
    }


}
