package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import cache.ImageLoader
import cache.MemoryCache
import app.settings.AppConfig
import app.settings.ConfigManager
import analytics.crash.CrashReporter
import app.delivery.DeliveryFilterOption
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.BankCode
import hk.zenrotec.gogodriver.data.net.CashCreditResponse
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.InsuranceCompany
import hk.zenrotec.gogodriver.data.net.UpdateIntervalResponse
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.location.LocationUtil
import retrofit2.Response

open class DriverRepository2(
    private val context: Context,
    private val dbHelper: DbHelper,
    private val api: ZenroTecInterface2,
    private val regionRepository2: RegionRepository2,
    private val serverConfigConnector2: ServerConfigConnector2,
    private val configManager: ConfigManager,
    private val settings: AppConfig,
    private val crashReporter: CrashReporter,
    private val imageLoader: ImageLoader,
    private val ioScope: CoroutineScope,
    private val locationUtil: LocationUtil
) {
    companion object {
        const val DEFAULT_PASSENGER = 2
        const val DEFAULT_UPDATE_INTERVAL = 5000L
        const val DEFAULT_ZERO_LOCATION = 0.0
        const val DEFAULT_ZERO_SETTING = 0
        const val LOCATION_CHANGE_DELTA = 0.0001
        private const val LOG_TAG = "DriverRepository2"
        private const val NO_DRIVER_ERROR_MSG = "No driver found in database"

        /**
         * Lives in the companion, so every instance of this repository shares one driving-mode
         * state.
         */
        private val drivingModeActiveFlow = MutableStateFlow(false)

        fun isDrivingModeActive(): Boolean = drivingModeActiveFlow.value
    }

    // region: private members
    private var lastLocation: Location? = null
    private val regionCache = MemoryCache() // For caching the region data
    private var bankCodesCache: List<BankCode>? = null // For caching the Bank Codes data
    private var insuranceCompaniesCache: List<InsuranceCompany>? = null // For caching the Insurance Companies data

    private var lastPushToken: String? = null // Save the last pushed push token

    // A one-time flag to indicate whether the first driver status has been updated or not
    private var firstStatusUpdated = false

    // Push token retrieved for saving
    private var savedPushToken: String? = null

    private var lastIntervalResponse: UpdateIntervalResponse? = null

    internal val driverStatusFlow = MutableStateFlow(DriverStatus.ONLINE)
    // endregion: private members

    enum class EarningIntervalType { DAILY, WEEKLY, MONTHLY, ALL }

    private val filterOptionFlow = MutableStateFlow(FilterOption())
    private val deliveryFilterOptionFlow = MutableStateFlow(DeliveryFilterOption(true, true)) // emits when delivery filter option is updated
    internal val driverLocationUpdatedFlow = MutableSharedFlow<Location>(
        replay = 1, // should only keep the latest one value
        onBufferOverflow = BufferOverflow.DROP_OLDEST // overflow should drop oldest value
    )
    private val driverVerifiedUpdatedFlow = MutableStateFlow(true) // emits when driver verified field is updated
    private val courierVerifiedUpdatedFlow = MutableStateFlow(true) // emits when courier verified field is updated
    private val favouritedByUpdatedFlow = MutableStateFlow(DriverFavouritedBy(
        emptyList(),
        emptyList()
    ))

    /**
     * collect never returns while the scope is alive, so no code placed after it in this coroutine
     * would run. A null current location emits nothing, and the replay cache stays empty until
     * some other emit.
     */
    init {
        // Publishes the current location once, then follows the current driver
        ioScope.launch {
            locationUtil.getCurrentLocation()?.let {
                driverLocationUpdatedFlow.emit(it)
            }
            CurrentDriver.driverFlow.collect {
                // reacts to every change of the current driver
            }
        }
    }

    private var updateDriverLocationMutex = Mutex()
    private val putOrderPreferenceMutex = Mutex()

    //region: Filter Options
    open suspend fun createPinnedRoutePreferences(pinNameAddSaveFilter: AddSaveFilter): AddSaveFilter {
        // Runs the request with ioScope's context, so the caller's dispatcher is not used for the
        // network call.
        return withContext(ioScope.coroutineContext) {
            api.createPinnedRoutePreferences(pinNameAddSaveFilter)
        }
    }

    open suspend fun deletePinnedRoutePreferences(index: Int): Response<Void> {
        return withContext(ioScope.coroutineContext) {
            api.deletePinnedRoutePreferences(index)
        }
    }

    open suspend fun getAdvertisementList(): String {
        return withContext(ioScope.coroutineContext) {
            api.getAdvertisementList()
        }
    }
    //endregion

    //region Cash Credit

    open suspend fun getBankCodes(): List<BankCode> {
        return withContext(ioScope.coroutineContext) {
            // Only a successful response is kept, so a failed request is tried again on the next
            // call. Once set, the cache is never cleared, even for an empty list.
            bankCodesCache ?: api.getBankCodes().also { bankCodesCache = it }
        }
    }

    @Throws(NoCacheAvailableException::class)
    open suspend fun getCashCredits(): CashCreditResponse {
        val driver = CurrentDriver.driver

        // Any exception from the request falls back to the values last stored on the current
        // driver instead of failing.
        val cashCreditsList = try {
            withContext(ioScope.coroutineContext) {
                api.getCashCredits()
            }.also {
                // Stores the fresh totals on the current driver, so a later failed request has
                // them to fall back on.
                if (driver != null) {
                    CurrentDriver.updateDriver(
                        driver.copy(
                            cashCredits = it.cashCredits,
                            availableCashCredits = it.availableWithdrawal
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            // With no current driver there is nothing cached, so the caller gets
            // NoCacheAvailableException.
            driver ?: throw NoCacheAvailableException()
            // A driver whose cashCredits was never filled in counts as having no cache either.
            CashCreditResponse(
                driver.cashCredits ?: throw NoCacheAvailableException(),
                false,
                driver.availableCashCredits!!,
                0.0
            )
        }
        return cashCreditsList
    }
    //endregion

    open suspend fun getDocumentExpiryAlert(): Boolean {

        // Fails before any network call when nobody is signed in.
        val driver = CurrentDriver.driver ?: throw UnauthorizedException(NO_DRIVER_ERROR_MSG)


        return withContext(ioScope.coroutineContext) {
            api.getDocumentExpiryAlert(driver.id)

        }
    }

    /**
     * Returns null when there is no current driver or the driver has no profile photo.
     */
    open suspend fun getDriverAvatar(square: Boolean = false): Bitmap? {
        return CurrentDriver.driver?.let { driver ->
            driver.profilePhoto?.let {
                getDriverAvatar(square, it, driver)
            }
        }
    }

    /**
     * Unlike the other calls here, this one runs in the caller's context, not in ioScope's.
     */
    open suspend fun getDriverImage(type: String): DriverImage {
        return api.getDriverImage(type)
    }

    open suspend fun getEarnings(
        startDate: Date,
        endDate: Date,
        type: EarningIntervalType,
        excludeInactive: Boolean
    ): List<DriverEarning> {
        return withContext(ioScope.coroutineContext) {
            // The interface takes the interval type first, before the dates.
            api.getEarnings(type, startDate, endDate, excludeInactive)
        }
    }

}
