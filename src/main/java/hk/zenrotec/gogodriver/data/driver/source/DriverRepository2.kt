/*
 * Manages the signed-in driver's account. Most public methods run an API call inside ioScope's
 * context, then copy the result into CurrentDriver so other code sees it; uploaded values are
 * often marked with the status "pending". Several reads fall back to values cached on
 * CurrentDriver when the request throws, and throw NoCacheAvailableException when nothing is
 * cached. State is shared through CurrentDriver, the filterOptionFlow that the preference methods
 * read and write, small in-memory caches, and flows for location, status, verification and driving
 * mode. Login saves the driver, registers the push token and sets ONLINE, in that order, while
 * logout clears the database and CurrentDriver even when its request fails.
 */
package hk.zenrotec.gogodriver.data.driver.source

import analytics.crash.CrashReporter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import app.delivery.DeliveryFilterOption
import app.location.LocationUtil
import app.log2.Logger2
import app.order.ui.FilterOption
import app.settings.AppConfig
import app.settings.ConfigManager
import app.util4.ImageUtils2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.table.TableUtils
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import hk.zenrotec.gogodriver.data.driver.BusinessLicense
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DriverGoGoCoinsBreakdown
import hk.zenrotec.gogodriver.data.driver.DriverSubscription
import hk.zenrotec.gogodriver.data.driver.PaymentMethod
import hk.zenrotec.gogodriver.data.driver.PolygonGeoJson
import hk.zenrotec.gogodriver.data.driver.Sticker
import hk.zenrotec.gogodriver.data.driver.StripeCustomer
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.driver.VehicleRegistration
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.BankCode
import hk.zenrotec.gogodriver.data.net.CashCreditResponse
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody
import hk.zenrotec.gogodriver.data.net.CreditBreakdownResponse
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy
import hk.zenrotec.gogodriver.data.net.DriverOrderPreference
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import hk.zenrotec.gogodriver.data.net.DriverRoutePreference
import hk.zenrotec.gogodriver.data.net.DriverStatusBody
import hk.zenrotec.gogodriver.data.net.DrivingModeInfoResponse
import hk.zenrotec.gogodriver.data.net.InsuranceCompany
import hk.zenrotec.gogodriver.data.net.LocationBody
import hk.zenrotec.gogodriver.data.net.LoginResponse
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreferenceBody
import hk.zenrotec.gogodriver.data.net.RequestPartnerWalletWithdrawBody
import hk.zenrotec.gogodriver.data.net.RequestWithdrawGoCoinsBody
import hk.zenrotec.gogodriver.data.net.ResetPasswordBody
import hk.zenrotec.gogodriver.data.net.ResponseData
import hk.zenrotec.gogodriver.data.net.StatementInfoResponse
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsResponse
import hk.zenrotec.gogodriver.data.net.TellaTecStatus
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.UpdateIntervalResponse
import hk.zenrotec.gogodriver.data.net.WithdrawCashCoinsStatus
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.error.MockLocationDetectedException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.data.net.models.DriverRating
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import hk.zenrotec.gogodriver.data.net.models.regionItemResponseListToRegionList
import hk.zenrotec.gogodriver.data.order.DriverExperience
import hk.zenrotec.gogodriver.data.pathToBitmapAsync
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import app.util4.TextLoaderKt
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.data.net.drivingModeInfoResponse
import hk.zenrotec.gogodriver.data.net.loginResponse
import hk.zenrotec.gogodriver.data.net.loginOtpResponse
import hk.zenrotec.gogodriver.data.net.logoutResponse
import hk.zenrotec.gogodriver.data.net.putDriverOrderPreference
import hk.zenrotec.gogodriver.data.net.putDriverRegionPreference
import hk.zenrotec.gogodriver.data.net.getRegionResponse
import hk.zenrotec.gogodriver.data.driver.source.getAdvertisementList as loadAdvertisementList

/**
 * Members are open so subclasses can replace the network and caching behaviour. Building an
 * instance starts work at once, because init launches two collectors on ioScope. The caches,
 * mutexes and flows belong to each instance; only drivingModeActiveFlow in the companion is shared
 * by all instances.
 */
open class DriverRepository2(
    internal val context: Context,
    internal val dbHelper: DbHelper,
    internal val api: ZenroTecInterface2,
    private val regionRepository2: RegionRepository2,
    private val serverConfigConnector2: ServerConfigConnector2,
    internal val configManager: ConfigManager,
    internal val settings: AppConfig,
    internal val crashReporter: CrashReporter,
    private val imageLoader: TextLoaderKt,
    private val ioScope: CoroutineScope,
    private val locationUtil: LocationUtil
) {
    /**
     * Holds constants and the driving-mode state that needs no instance: isDrivingModeActive reads
     * it without a repository, and setDrivingMode on any instance writes it.
     */
    companion object {
        const val DEFAULT_PASSENGER = 2
        /**
         * Same value as the fallback interval that updateDriverLocation returns when its request
         * fails, where it is written as the literal 5000.
         */
        const val DEFAULT_UPDATE_INTERVAL = 5000L
        const val DEFAULT_ZERO_LOCATION = 0.0
        const val DEFAULT_ZERO_SETTING = 0
        /**
         * Same value as the threshold that updateDriverLocation writes as a literal: a move of
         * more than 0.0001 degrees in latitude or longitude causes a new upload.
         */
        const val LOCATION_CHANGE_DELTA = 0.0001
        private const val LOG_TAG = "DriverRepository2"
        private const val NO_DRIVER_ERROR_MSG = "No driver found in database"

        /**
         * Lives in the companion, so driving mode set through one repository is seen through every
         * instance and through isDrivingModeActive.
         */
        private val drivingModeActiveFlow = MutableStateFlow(false)

        fun isDrivingModeActive(): Boolean = drivingModeActiveFlow.value

        /**
         * The push-token task's completion (getPushToken's listener): the task's result completes
         * the deferred; a failed task completes it with the task's error.
         */
        fun onPushTokenComplete(deferred: CompletableDeferred<Any?>, task: Task<Any?>) {
            try {
                deferred.complete(task.result)
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            }
        }
    }

    // region: private members
    private var lastLocation: Location? = null
    /**
     * Keyed by the exact latitude/longitude pair, so a location that differs in any digit misses
     * the cache. Entries are kept for the instance's lifetime and never expire.
     */
    private val regionCache = HashMap<Pair<Double, Double>, List<Region>>() // For caching the region data
    /**
     * Filled on the first successful getBankCodes call and then served for the instance's
     * lifetime. A failed call leaves it null, so the next call tries again.
     */
    internal var bankCodesCache: List<BankCode>? = null // For caching the Bank Codes data
    internal var insuranceCompaniesCache: List<InsuranceCompany>? = null // For caching the Insurance Companies data

    /**
     * registerPushToken compares against this value before sending, so the same token is sent once
     * per instance. It is set before the request, so the value is recorded even when that request
     * throws.
     */
    private var lastPushToken: String? = null // Save the last pushed push token

    // A one-time flag to indicate whether the first driver status has been updated or not
    private var firstStatusUpdated = false

    // Push token retrieved for saving
    private var savedPushToken: String? = null

    /**
     * The last interval the server returned for a location upload. updateDriverLocation returns it
     * again while the driver has not moved past the threshold. It stays null until one request
     * succeeds, and until then every fix is sent.
     */
    private var lastIntervalResponse: UpdateIntervalResponse? = null

    /**
     * Starts at ONLINE before any status is known. It changes only in updateDriver, after the
     * server accepted a status while a driver was signed in.
     */
    internal val driverStatusFlow = MutableStateFlow(DriverStatus.ONLINE)
    // endregion: private members

    enum class EarningIntervalType { DAILY, WEEKLY, MONTHLY, ALL }

    /**
     * Working copy of the order and region filters. getOrderPreference and getRegionPreference
     * build on its current value, and putOrderPreference and putRegionPreference send what it
     * holds, so a caller stores the new filter (setFilterOption) before calling a put.
     */
    val filterOptionFlow = MutableStateFlow(FilterOption())
    /**
     * Starts with both constructor flags true; only setDeliveryFilterOption changes it afterwards.
     */
    private val deliveryFilterOptionFlow = MutableStateFlow(DeliveryFilterOption(true, true)) // emits when delivery filter option is updated
    /**
     * With replay 1, a new collector gets the latest location at once. With DROP_OLDEST, emit
     * never suspends, so updateDriverLocation is not held up by slow collectors while it holds its
     * mutex.
     */
    internal val driverLocationUpdatedFlow = MutableSharedFlow<Location>(
        replay = 1, // should only keep the latest one value
        onBufferOverflow = BufferOverflow.DROP_OLDEST // overflow should drop oldest value
    )
    /**
     * Starts at true until updateDriverVerified emits. As a StateFlow it ignores a value equal to
     * the current one, so collectors see only changes.
     */
    private val driverVerifiedUpdatedFlow = MutableStateFlow(true) // emits when driver verified field is updated
    /**
     * Starts at true and is changed only by updateCourierVerified; a value equal to the current
     * one does not reach collectors.
     */
    private val courierVerifiedUpdatedFlow = MutableStateFlow(true) // emits when courier verified field is updated
    /**
     * Starts with two empty lists; retrieveDriverFavouritedBy replaces it with each successful
     * server answer.
     */
    private val favouritedByUpdatedFlow = MutableStateFlow(DriverFavouritedBy(
        emptyList(),
        emptyList()
    ))

    /**
     * Both collectors run as long as ioScope lives; onCleared, by cancelling ioScope, is what
     * stops them.
     */
    init {
        // Publishes the current location once, then follows the current driver
        ioScope.launch {
            // getCurrentLocation may return null; then nothing is emitted here and the first value
            // comes from updateDriverLocation.
            locationUtil.getCurrentLocation()?.let {
                driverLocationUpdatedFlow.emit(it)
            }
            CurrentDriver.driverFlow.collect {
                // reacts to every change of the current driver
            }
        }
        // Each current driver (not null) is saved to the database (DriverSaver).
        ioScope.launch { CurrentDriver.driverFlow.collect(DriverSaver(this@DriverRepository2)) }
    }

    /**
     * Serialises the compare-and-send in updateDriverLocation, so two fixes arriving together
     * cannot both upload or overwrite lastLocation and lastIntervalResponse out of order.
     */
    private var updateDriverLocationMutex = Mutex()
    /**
     * Held for the whole of putOrderPreference, so saves made one after another reach the server
     * in the order they took the lock, each with the filter value read while holding it.
     */
    private val putOrderPreferenceMutex = Mutex()

    //region: Filter Options
    open suspend fun createPinnedRoutePreferences(pinNameAddSaveFilter: AddSaveFilter): AddSaveFilter {
        // withContext(ioScope.coroutineContext) runs the request under ioScope's job and
        // dispatcher, so after onCleared has cancelled ioScope it fails with cancellation. Most
        // methods below follow the same pattern.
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
            // Calls the top-level getAdvertisementList imported under the alias
            // loadAdvertisementList. Without the alias, the unqualified call would resolve to this
            // member and call itself.
            loadAdvertisementList()
        }
    }
    //endregion

    //region Cash Credit

    open suspend fun getBankCodes(): List<BankCode> {
        return withContext(ioScope.coroutineContext) {
            // The elvis operator only tests for null, so an empty list from the server is cached
            // too and served for the instance's lifetime.
            bankCodesCache ?: api.getBankCodes().also { bankCodesCache = it }
        }
    }

    @Throws(NoCacheAvailableException::class)
    open suspend fun getCashCredits(): CashCreditResponse {
        // Read before the request, so both the update and the fallback use the driver as it was
        // when the call began.
        val driver = CurrentDriver.driver

        // On success the server's cashCredits and availableWithdrawal replace the driver's cached
        // values. On any failure the last cached values are returned in their place.
        val cashCreditsList = try {
            withContext(ioScope.coroutineContext) {
                api.getCashCredits()
            }.also {
                // With no signed-in driver the response is still returned, only not stored.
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
            // Without a driver, or without cached cash credits, there is nothing to fall back to,
            // so NoCacheAvailableException replaces the original error.
            driver ?: throw NoCacheAvailableException()
            // Only the credit amount and the available withdrawal come from the driver; the second
            // argument is fixed at false and the last at 0.0.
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

        // Checked before switching context, so a signed-out caller gets UnauthorizedException
        // without any request being made.
        val driver = CurrentDriver.driver ?: throw UnauthorizedException(NO_DRIVER_ERROR_MSG)


        return withContext(ioScope.coroutineContext) {
            // Resolves to the getDocumentExpiryAlert overload that takes a Driver, not to this
            // no-argument method.
            getDocumentExpiryAlert(driver)

        }
    }

    open suspend fun getDriverAvatar(square: Boolean = false): Bitmap? {
        // Returns null when no driver is signed in or the driver has no profile photo; otherwise
        // the private overload chooses between the remote image and the local file.
        return CurrentDriver.driver?.let { driver ->
            driver.profilePhoto?.let {
                getDriverAvatar(square, it, driver)
            }
        }
    }

    open suspend fun getDriverImage(type: String): DriverImage {
        // Unlike most calls in this class, this one runs in the caller's context rather than
        // ioScope's, so onCleared does not cancel it.
        return api.getDriverImage(type)
    }

    open suspend fun getEarnings(
        startDate: Date,
        endDate: Date,
        type: EarningIntervalType,
        excludeInactive: Boolean
    ): List<DriverEarning> {
        return withContext(ioScope.coroutineContext) {
            // The overload takes the interval type first and then the dates, unlike this method's
            // parameter order.
            getEarnings(type, startDate, endDate, excludeInactive)
        }
    }

    open suspend fun getGoGoCoins(): CreditBreakdownResponse {
        // Read before the request, so the same driver is both updated and used as the fallback.
        val localDriver = CurrentDriver.driver
        try {
            val response = withContext (ioScope.coroutineContext) { api.getGoGoCoins() }
            localDriver?.let {
                // The full breakdown is stored only when all four of these fields came back;
                // otherwise only the coin total changes and the cached breakdown is kept. The new
                // breakdown always gets id 0, and a missing pendingCPF becomes 0.0.
                if (response.availableCredits != null &&
                    response.usableCredits != null &&
                    response.freeCredits != null &&
                    response.pendingCredits != null
                ) {

                    CurrentDriver.updateDriver(
                        localDriver.copy(
                            gogoCoins = response.credits,
                            gogoCoinsBreakdown = DriverGoGoCoinsBreakdown(
                                0,
                                usableGogoCoins = response.usableCredits,
                                availableGogoCoins = response.availableCredits,
                                freeGogoCoins = response.freeCredits,
                                pendingGogoCoins = response.pendingCredits,
                                pendingCPF = response.pendingCPF ?: 0.0
                            ),
                            credits = response.credits,
                            availableCredits = response.availableCredits
                        )
                    )
                } else {
                    CurrentDriver.updateDriver(localDriver.copy(gogoCoins = response.credits))
                }
            }
            return response
        } catch (ignore: Exception) {}
        // Fall back to the coins cached on the local driver
        localDriver?.gogoCoins?.let {
            // Reached only when the request threw. Example: a cached gogoCoins of 120 with no
            // breakdown gives credits 120 and every other field null.
            return CreditBreakdownResponse(
                credits = it,
                usableCredits = localDriver.gogoCoinsBreakdown?.usableGogoCoins,
                availableCredits = localDriver.gogoCoinsBreakdown?.availableGogoCoins,
                freeCredits = localDriver.gogoCoinsBreakdown?.freeGogoCoins,
                pendingCredits = localDriver.gogoCoinsBreakdown?.pendingGogoCoins,
                pendingCPF = localDriver.gogoCoinsBreakdown?.pendingCPF
            )
        }

        // No driver or no cached coin total: the original error is dropped and this exception
        // takes its place.
        throw NoCacheAvailableException()
    }

    open suspend fun getInsuranceCompanies(): List<InsuranceCompany> =
        withContext (ioScope.coroutineContext) { loadInsuranceCompanies() }

    open suspend fun getMonthlyStatement(
        year: Int,
        month: Int
    ): StatementInfoResponse =
        withContext (ioScope.coroutineContext) { api.getMonthlyStatement(year, month) }

    open suspend fun getTellaTecStatistics(): TellaTecStatisticsResponse =
        withContext (ioScope.coroutineContext) { api.getTellaTecStatistics() }

    open suspend fun getTellaTecStatus(): TellaTecStatusResponse =
        withContext (ioScope.coroutineContext) { api.getTellaTecStatus() }

    /**
     * Asks the server for the driver's TellaTec status before the TellaTec screen opens: a
     * successful answer calls [onAllowed]; a refused request (an HTTP error) hands its response to
     * [onForbidden], whose handler tells the codes apart; a request that gets no answer ends the check.
     */
    open suspend fun checkTellaTecModePreference(onAllowed: () -> Unit, onForbidden: (okhttp3.Response) -> Unit) {
        try {
            getTellaTecStatus()
        } catch (e: retrofit2.HttpException) {
            // When the HttpException carries no response, the exception itself is rethrown instead
            // of calling onForbidden.
            onForbidden(e.response()?.raw() ?: throw e)
            return
        } catch (e: java.io.IOException) {
            return // no answer (offline, or an error the interceptors raise): neither allowed nor refused
        }
        // Reached only when getTellaTecStatus returned normally. Exceptions other than these two
        // propagate to the caller, and neither callback runs.
        onAllowed()
    }

    open suspend fun getOrderPreference(): FilterOption {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        // The server config's order preferences for the driver's vehicle type. A driver with no
        // vehicle information looks up a null key.
        val vehiclePreference =
            serverConfigConnector2.get().driverOrderPreferences.value?.get(driver.vehicleInformation?.type)
        val allOrderPreferences = if (vehiclePreference != null) {
            // extraRequirements becomes a map from each listed name to true. The private overload
            // uses only its keys, as the set of requirements to report.
            DriverOrderPreference(
                vehiclePreference.hourlyRental,
                vehiclePreference.maxPassengerCount ?: 0,
                vehiclePreference.serviceTypes,
                vehiclePreference.vehicleTypes,
                vehiclePreference.extraRequirements?.associateWith { true } ?: emptyMap()
            )
        } else {
            // Without config for this vehicle type every list is null, so the returned filter gets
            // empty vehicle-type, service-type and requirement maps.
            DriverOrderPreference(null, Int.MAX_VALUE, null, null, emptyMap())
        }

        // The server's saved choices are merged over the current filter value, so fields outside
        // the order preference (the regions) are kept.
        return getOrderPreference(driver.id, allOrderPreferences, filterOptionFlow.value)
    }

    open suspend fun getPartnerWalletWithdrawalStatus(): WithdrawCashCoinsStatus = api.getPartnerWalletWithdrawalStatus()

    open suspend fun getPinnedRoutePreferences(): PinnedRoutePreferenceBody =
        withContext (ioScope.coroutineContext) { api.getPinnedRoutePreferences() }

    private suspend fun getPushToken(): String {
        val deferred = CompletableDeferred<String>()
        // Both listeners are attached to the same task. Whichever completes the deferred first
        // wins; later complete calls return false and change nothing.
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener {
                try {
                    // it.result throws when the task failed; the last saved token is used then,
                    // and with none saved the error is passed on to the caller.
                    deferred.complete(it.result)
                } catch (e: Exception) {
                    savedPushToken?.let { token -> deferred.complete(token) } ?: deferred.completeExceptionally(e)
                }
            }
            .addOnFailureListener {
                // Use the last saved token when fetching a new one fails
                try {
                    val token = savedPushToken
                    if (token != null) {
                        deferred.complete(token)
                    }
                } catch (e: Exception) {
                    crashReporter.recordException(e)
                }
            }
        // Throws the task's error when the fetch failed and no token was saved through
        // savePushToken.
        return deferred.await()
    }

    open suspend fun getRating(startDate: Date, endDate: Date): DriverRating =
        withContext (ioScope.coroutineContext) { loadRating(startDate, endDate) }

    open suspend fun getRatingDetails(startDate: Date, endDate: Date, page: Int): List<RatingDetail> =
        withContext (ioScope.coroutineContext) { loadRatingDetails(startDate, endDate, page) }

    open suspend fun getRegionPolygon(regionId: Int): PolygonGeoJson = api.getRegionPolygon(regionId)

  @Throws(UnauthorizedException::class)
  open suspend fun getRegionPreference(): FilterOption {
    // Selecting every region of the deepest level is stored as an empty list.
    fun transformResponse(regions: List<Region>,
                          allRegion: Set<Region>,
                          maxLevel: Int,
                          response: List<Int>): List<Region> {
      // Region.expandRegions turns the server's ids into regions. Comparing them as sets ignores
      // order and duplicates. Example: with deepest level 3 holding A, B and C, a response
      // expanding to C, A, B becomes an empty list, while A, B stays [A, B].
      val retList = Region.expandRegions(response, regions, allRegion)
      val respSet = retList.toSet()
      val maxLevelList = arrayListOf<Region>()
      // Collects every region of the deepest level; the result is compared against the expanded
      // response above.
      allRegion.forEach {
        if (it.level == maxLevel) {
          maxLevelList.add(it)
        }
      }
      val set = maxLevelList.toSet()
      return if (respSet == set) {
        emptyList()
      } else {
        retList
      }
    }

    val driver = CurrentDriver.getDriver() ?: throw UnauthorizedException(
      "No driver found in database")

    // Fetched before the regions are read, so a failed request throws before any local work is
    // done.
    val regionPreference = withContext(ioScope.coroutineContext) {
      loadRegionPreferenceResponse(driver)
    }
    val regions = regionRepository2.regions().toMutableList()
    val allRegion = regions.toSet()
    // Passed to transformResponse as the level whose complete selection is stored as an empty
    // list.
    val maxRegionLevel = Region.getMaxRegionLevel(regions)
    val filterOption = filterOptionFlow.value
    val asapPickUp = transformResponse(regions,
                                       allRegion,
                                       maxRegionLevel,
                                       regionPreference.asapEnd)
    // When two server lists are equal, the earlier result is reused instead of expanding again;
    // equal inputs would give equal results anyway.
    val bookingPickUp =
      if (regionPreference.bookingStart == regionPreference.asapEnd) {
        asapPickUp
      }
      else {
        transformResponse(regions,
                          allRegion,
                          maxRegionLevel,
                          regionPreference.bookingStart)
      }
    val bookingDropOff =
      when (regionPreference.bookingEnd) {
        // bookingEnd is compared with asapEnd first and then with bookingStart, so a list equal to
        // both reuses the ASAP result.
        regionPreference.asapEnd -> asapPickUp
        regionPreference.bookingStart -> bookingPickUp
        else -> {
          transformResponse(regions,
                            allRegion,
                            maxRegionLevel,
                            regionPreference.bookingEnd)
        }
      }

    // The level "all" and any value that is not an integer both become -1, which
    // putRegionPreference sends back as "all".
    val asapLevel = if (regionPreference.asapStartLevel == "all") {
      -1
    }
    else {
      regionPreference.asapStartLevel?.toIntOrNull() ?: -1
    }
    // A missing radius stays null, and putRegionPreference then sends the start mode "region"
    // instead of "radius".
    val asapRadius = regionPreference.asapRadius?.toDouble()

    // Only the region fields are replaced; the order-preference fields of the current filter are
    // kept.
    return filterOption.copy(
      bookingStartRegions = bookingPickUp,
      bookingEndRegions = bookingDropOff,
      immediateEndRegions = asapPickUp,
      immediateStartLevel = asapLevel,
      immediateStartRadius = asapRadius
    )
  }


  @Throws(IOException::class)
  open suspend fun getRegions(location: Location, lang: String): List<Region> {
    val cacheKey = Pair(location.latitude, location.longitude)
    val cachedRegions = regionCache[cacheKey]
    // An empty cached list counts as a miss, so a location with no regions is fetched again on
    // every call.
    if (cachedRegions?.isNotEmpty() == true) {
      return cachedRegions
    }

    val regionResponse = withContext(ioScope.coroutineContext) {
      getRegionResponse(location)
    }
    val regions = regionItemResponseListToRegionList(regionResponse, lang)
    regionCache[cacheKey] = regions

    // lastVisitedRegion changes only for a non-empty answer, so a spot outside every region keeps
    // the previous value. The driver object is changed in place before updateDriver is called.
    if (regions.isNotEmpty()) {
      val driver = CurrentDriver.getDriver()
      driver?.let {
        driver.lastVisitedRegion = regions
        CurrentDriver.updateDriver(driver)
      }
    }
    return regions
  }

  open suspend fun getWithdrawGoGoCoinsStatus(): WithdrawCashCoinsStatus {
    return api.getWithdrawGoGoCoinsStatus()
  }

  @Throws(UnauthorizedException::class)
  open suspend fun isDrivingModeAvailable(): DrivingModeInfoResponse {
    val driver = CurrentDriver.getDriver() ?: throw UnauthorizedException(
      "No driver found in database")

    return withContext(ioScope.coroutineContext) {
      drivingModeInfoResponse(driver)
    }
  }



  @Throws(Exception::class)
  open suspend fun login(loginId: String, password: String): LoginResponse {
    val loginResponse = withContext(ioScope.coroutineContext) {
      loginResponse(loginId, password)
    }
    // updateStatus reads CurrentDriver.driver, so it runs after the driver is saved.
    // registerStoredPushToken only records its own failures, and updateDriver does the same for
    // the status, so neither step makes the login throw.
    saveDriverFromLoginResponse(loginResponse)
    registerStoredPushToken()
    updateStatus(DriverStatus.ONLINE)
    return loginResponse
  }

  @Throws(Exception::class)
  open suspend fun loginThroughVerificationCode(phone: String, verificationCode: String): LoginResponse {
    val loginResponse = withContext(ioScope.coroutineContext) {
      loginOtpResponse(phone, verificationCode)
    }
    // Same order as login: save the driver, register the push token, then send the ONLINE status
    // for the saved driver.
    saveDriverFromLoginResponse(loginResponse)
    registerStoredPushToken()
    updateStatus(DriverStatus.ONLINE)
    return loginResponse
  }

  open suspend fun logout() {
    // A failed request is only recorded. The finally block clears the stored tables and
    // CurrentDriver in every case, so signing out also works offline. saveDriverToDatabase returns
    // before the tables are cleared.
    try {
      withContext(ioScope.coroutineContext) {
        logoutResponse()
      }
    }
    catch (e: Exception) {
      crashReporter.recordException(e)
    }
    finally {
      saveDriverToDatabase(null)
      CurrentDriver.deleteDriver()
    }
  }

    @Throws(UnauthorizedException::class)
    open suspend fun putOrderPreference() {
        putOrderPreferenceMutex.withLock {
            val driverId = CurrentDriver.driver?.id ?: throw UnauthorizedException("No driver found in database")
            val filterOption = filterOptionFlow.value
            // Only entries set to true are sent, and when none is true the list becomes null
            // rather than empty. Example: {van=true, truck=false} sends [van]; {van=false} sends
            // null.
            val vehicleTypesOfInterest = filterOption.vehicleTypes.filter { it.value }.keys.toList().takeIf { it.isNotEmpty() }
            val serviceTypesOfInterest = filterOption.serviceTypes.filter { it.value }.keys.toList().takeIf { it.isNotEmpty() }
            // These three values are sent exactly as the filter holds them.
            val hourlyRental = filterOption.hourlyRental
            val passengerCount = filterOption.passengerCount
            val extraRequirements = filterOption.extraRequirements
            val preference = DriverOrderPreference(
                hourlyRental,
                passengerCount,
                serviceTypesOfInterest,
                vehicleTypesOfInterest,
                extraRequirements
            )
            withContext(ioScope.coroutineContext) {
                putDriverOrderPreference(driverId, preference)
            }
        }
    }

    @Throws(UnauthorizedException::class)
    open suspend fun putRegionPreference(regions: List<Region>?) {
        val regionsList = regionRepository2.regions()
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        val filterOption = filterOptionFlow.value
        val selectedRegion = regions ?: emptyList()
        val immediateStartIds = filterOption.run {
            // First-level zones are those whose level plus one equals the first entry of
            // settings.routes. The same filter supplies the default list for every empty selection
            // below.
            val firstLevelZones = regionsList.filter { it.level + 1 == settings.routes.first() }

            // Keep only the zones under the region selected at the chosen level
            when (immediateStartLevel) {
                -1 -> firstLevelZones
                // The selection is indexed by level: level 0 matches selectedRegion[0] itself,
                // level 1 matches the parent against selectedRegion[1], and level 2 the
                // grandparent against selectedRegion[2], so the list needs an entry at that index.
                0 -> firstLevelZones.filter { it.regionId == selectedRegion[0].regionId }
                1 -> firstLevelZones.filter { it.parent?.regionId == selectedRegion[1].regionId }
                2 -> firstLevelZones.filter { it.parent?.parent?.regionId == selectedRegion[2].regionId }
                else -> firstLevelZones
            }
        }.mapNotNull { it.regionId }

        val startRadiusIsMeters: Boolean
        val startSelection: Int?
        if (filterOption.immediateStartRadius != null && filterOption.immediateStartRadius.toInt() >= 0) {
            startSelection = filterOption.immediateStartRadius.toInt()
            startRadiusIsMeters = true
        } else {
            startSelection = null
            startRadiusIsMeters = false
        }
        // Negative levels (getRegionPreference stores -1 for "all") go back as "all"; other levels
        // are sent as their number, such as "1".
        val userSpecifiedStartLevel = if (filterOption.immediateStartLevel < 0) "all" else filterOption.immediateStartLevel.toString()

        // An empty list is sent as every first-level zone from the filter above. Regions without
        // an id are dropped.
        val endRegionIds = with(filterOption.immediateEndRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.routes.first() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }

        val bookingStartRegionIds = with(filterOption.bookingStartRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.routes.first() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }
        val bookingEndRegionIds = with(filterOption.bookingEndRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.routes.first() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }

        // The first argument is the start mode chosen from the radius check above.
        val preference = DriverRoutePreference(
            if (startRadiusIsMeters) "radius" else "region",
            startSelection,
            userSpecifiedStartLevel,
            immediateStartIds,
            endRegionIds,
            bookingStartRegionIds,
            bookingEndRegionIds
        )
        withContext(ioScope.coroutineContext) {
            putDriverRegionPreference(driver, preference)
        }
    }

    open suspend fun registerPushToken(token: String?) {
        // The check runs before the null test, and lastPushToken starts as null, so a null token
        // is skipped until a real one has been recorded. Example: after "a" is registered, a null
        // call stores null and throws; the next null call returns quietly.
        if (lastPushToken == token) {
            Logger2.instance?.info("DriverRepository2", "Skipping registering Firebase token $token as it is the same as last")
            return
        }
        lastPushToken = token
        Logger2.instance?.info("DriverRepository2", "Registering Firebase token $token to Backend")
        if (token != null) {
            withContext(ioScope.coroutineContext) {
                registerPushTokenRequest(token)
            }
        } else {
            throw IllegalArgumentException("Push token cannot be null")
        }
    }

    open suspend fun registerStoredPushToken() {
        // Every failure, including a token that could not be fetched, is only recorded, so the
        // login calls never fail here.
        try {
            val pushToken = getPushToken()
            registerPushToken(pushToken)
        } catch (e: Exception) {
            crashReporter.recordException(e)
        }
    }

    open suspend fun requestPartnerWalletWithdrawal(amount: BigDecimal) {
        // toInt drops any fraction, so 100.75 sends 100. requestWithdrawGoCoins instead sends the
        // full decimal as a string.
        val table = RequestPartnerWalletWithdrawBody(
            amount = amount.toInt()
        )
        // Runs in the caller's context, not ioScope's.
        api.requestPartnerWalletWithdrawal(table)
    }

    @Throws(IOException::class)
    open suspend fun requestVerificationCode(email: String) {
        withContext(ioScope.coroutineContext) {
            requestVerificationCodeRequest(email)
        }
    }

    open suspend fun requestWithdrawGoCoins(credits: BigDecimal) {
        // toPlainString avoids exponent notation, so a value such as 1E+3 is sent as "1000".
        val field = credits.toPlainString()
        val table = RequestWithdrawGoCoinsBody(
            amount = field
        )
        api.requestWithdrawGoCoins(table)
    }


    open suspend fun retrieveDriverFavouritedBy(): DriverFavouritedBy {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

        val driverFavouritedBy = withContext(ioScope.coroutineContext) {
            retrieveDriverFavouritedByRequest(driver)
        }

        // Emitted only after the request succeeds; a failure propagates and leaves the flow
        // unchanged.
        favouritedByUpdatedFlow.emit(driverFavouritedBy)

        return driverFavouritedBy
    }

    open suspend fun retrieveProfileDetails(): Driver {
        // The fields set in apply come from the driver held before the call and overwrite whatever
        // the server sent for them. With no previous driver they become null, or false for the two
        // flags.
        val oldDriver = CurrentDriver.driver

        return try {
            val driver = withContext(ioScope.coroutineContext) {
                retrieveProfileDriver()
            }.apply {
                // Carry these fields over from the current driver
                accessToken = oldDriver?.accessToken
                gogoCoins = oldDriver?.gogoCoins
                gogoCoinsBreakdown = oldDriver?.gogoCoinsBreakdown
                cashCredits = oldDriver?.cashCredits
                availableCashCredits = oldDriver?.availableCashCredits
                isCourier = oldDriver?.isCourier ?: false
                isDriver = oldDriver?.isDriver ?: false

                uploadedDriverAvatarPath = oldDriver?.uploadedDriverAvatarPath
            }

            CurrentDriver.updateDriver(driver)
            driver
        } catch (ex: Exception) {
            // Every failure returns the previous driver, or a blank Driver() when there is none,
            // so the caller always gets a value.
            crashReporter.recordException(ex)
            oldDriver ?: Driver()
        }
    }

    fun saveDriverToDatabase(driver: Driver?): Job {
        // Returns before the write happens, with the write's job (the sign-in joins it); failures
        // never reach the caller.
        return ioScope.launch {
            // All clears and inserts run in one ORMLite transaction, which is rolled back if any
            // step throws, so the previous rows are not left half removed.
            TransactionManager.callInTransaction(dbHelper.connectionSource){
                // Every driver-related table is emptied first, so the database holds at most one
                // driver.
                TableUtils.clearTable(dbHelper.connectionSource, Driver::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, BankAccountInformation::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, VehicleInformation::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, Sticker::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, StripeCustomer::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, PaymentMethod::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, DriverSubscription::class.java)

                if (driver != null) {
                    // Child rows are created before the driver row. stripeCustomer gets its
                    // driver, and each payment method its customer, so their references point at
                    // the objects being saved.
                    dbHelper.bankAccountInformationDao.create(driver.bankAccountInformation)
                    dbHelper.vehicleInformationDao.create(driver.vehicleInformation)
                    dbHelper.stickerDao.create(driver.sticker)
                    driver.stripeCustomer?.driver = driver
                    dbHelper.stripeCustomerDao.create(driver.stripeCustomer)
                    dbHelper.driverSubscriptionDao.create(driver.subscription)
                    driver.stripeCustomer?.paymentMethods?.iterator()?.forEach {
                        it.stripeCustomer = driver.stripeCustomer
                        dbHelper.paymentMethodDao.create(it)
                    }
                    dbHelper.driverDao.create(driver)
                } else {
                    dbHelper.driverDao.delete(null as Driver?)
                    // When no driver is saved, the stored order_assignment_interval preference is
                    // also reset to 0.
                    context.getAppPreferences().edit().putInt("order_assignment_interval", 0).apply()
                }
            }
        }
    }

    open suspend fun setDocumentExpiryAlert() {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

        withContext(ioScope.coroutineContext) {
            setDocumentExpiryAlert(driver)
            Unit
        }
    }

    open suspend fun setDrivingMode(drivingMode: Boolean, syncWithServer: Boolean) {
        if (syncWithServer) {
            // The signed-in check applies only when syncing, so a local-only change also works
            // with no driver.
            val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

            withContext(ioScope.coroutineContext) {
                setDrivingModeRequest(driver, drivingMode)
            }

        }
        // Emitted whether or not the server was updated; the server response is never checked, but
        // an exception from the request skips this emit.
        drivingModeActiveFlow.emit(drivingMode)
    }

    open suspend fun submitClientBlackList(body: ClientBlackListBody) {
        withContext(ioScope.coroutineContext) {
            val response = submitClientBlackListRequest(body)
            // A null body, which Retrofit returns for an error status, is turned into an
            // exception, so the caller sees a rejected request as a failure.
            response.body() ?: throw Exception("Unable to sent client blacklist request")
            Unit
        }
    }


    open suspend fun updateCourierVerified(verified: Boolean) {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        // Writes the same verified field as updateDriverVerified; the two methods differ only in
        // which flow they emit to.
        driver.verified = verified

        CurrentDriver.updateDriver(driver)

        courierVerifiedUpdatedFlow.emit(verified)
    }


    /**
     * Updates the driver location and returns the interval for the next update.
     */
    open suspend fun updateDriverLocation(location: Location): UpdateIntervalResponse {
        // Checked before taking the lock, so a mock fix is never stored as lastLocation and never
        // reaches the server or the collectors.
        if (location.isFromMockProvider) {
            throw MockLocationDetectedException()
        }
        // To ensure only one coroutine updates the driver location at a time.
        updateDriverLocationMutex.withLock {
            // Example: last (22.30000, 114.17000), new (22.30005, 114.17000) moves 0.00005 on each
            // axis, under 0.0001, so the stored interval is returned and nothing is sent or
            // emitted. With no last location the comparison is against 0.0, and a null
            // lastIntervalResponse also forces a send.
            val lastIntervalCopy = lastIntervalResponse
            // If location hasn’t changed significantly, return the previous response.
            if (abs((lastLocation?.latitude ?: 0.0) - location.latitude) > 0.0001 ||
                abs((lastLocation?.longitude ?: 0.0) - location.longitude) > 0.0001 ||
                lastIntervalResponse == null
            ) {

                lastLocation = location
                // The fix is stored and emitted before the request. If the upload then fails,
                // lastIntervalResponse is unchanged: while it is still null the next fix sends
                // again, otherwise a nearby fix gets the old interval.
                driverLocationUpdatedFlow.emit(location)

                return try {
                    api.updateDriverLocation(
                        LocationBody(
                            location.latitude,
                            location.longitude,
                            location.accuracy,
                        )
                    ).also {
                        lastIntervalResponse = it
                    }
                } catch (e: Exception) {
                    // On failure a fixed 5000 is returned but not stored, so the caller keeps
                    // going at that interval.
                    UpdateIntervalResponse(5000)
                }
            } else {
                // Reached only when lastIntervalResponse was non-null, so the copy taken under the
                // lock is non-null too.
                return lastIntervalCopy!!
            }
        }
    }

    @Throws(UnauthorizedException::class)
    open suspend fun updateDriverVerified(isVerified: Boolean) {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        // The driver object is changed in place, then passed to updateDriver so the change is
        // published.
        driver.verified = isVerified
        CurrentDriver.updateDriver(driver = driver)

        driverVerifiedUpdatedFlow.emit(isVerified)
    }

    /**
     * Sends the last known location again, on our ioScope.
     */
    open suspend fun updateLocationImmediately() {
        // Does nothing when no fix has been accepted yet. Because lastLocation itself is passed,
        // the distance check sees no movement, so a request is sent only while
        // lastIntervalResponse is null; otherwise the stored interval comes back. The returned
        // interval is discarded.
        withContext(ioScope.coroutineContext) {
            lastLocation?.let { updateDriverLocation(it) }
        }
    }

    /***
     * Updates driver status, ensuring the call is tied to our ioScope.
     */
    open suspend fun updateStatus(
        status: DriverStatus,
    ) {
        val driver = CurrentDriver.driver

        // With no driver this is false, since null never equals a status, so the status is always
        // sent.
        val noChange = driver?.status == status

        // The first call sends even when the status already matches, so the server gets one status
        // after startup or login. Example: the driver is ONLINE; the first updateStatus(ONLINE)
        // sends it, and a second one returns at once. The flag is set before the request, so a
        // failed first send still counts.
        if (noChange) {
            if (firstStatusUpdated) {
                return
            }
        }
        firstStatusUpdated = true

        withContext(ioScope.coroutineContext) {
            updateDriver(status, driver)
        }
    }


    /**
     * Uploads the profile on our ioScope, then copies the changes into the current driver.
     */
    open suspend fun updateProfile(newProfile: DriverProfileBody) {
        // The upload runs first; if it throws, the local driver is not touched.
        withContext(ioScope.coroutineContext) {
            updateDriverProfile(newProfile)
        }
        val currentDriver = CurrentDriver.driver ?: return
        // livingRegionIds is copied as given, while removeNet and the two notification flags
        // change only when the profile carries a value. removeNet also needs existing vehicle
        // information.
        currentDriver.livingRegionIds = newProfile.driver.livingRegionIds
        newProfile.driver.removeNet?.let {
            currentDriver.vehicleInformation?.removeNet = it
        }
        newProfile.driver.vanOrderNotification?.let { currentDriver.vanOrderNotification = it }
        newProfile.driver.dpOrderNotification?.let { currentDriver.dpOrderNotification = it }
        CurrentDriver.updateDriver(
            currentDriver
        )
    }

    /**
     * Updates the pinned route preferences, performing network call on our ioScope.
     */
    open suspend fun updatePinnedRoutePreferences(
        driverId: Int,
        filter: AddSaveFilter
    ): AddSaveFilter = withContext(ioScope.coroutineContext) {
        updateDriverPinnedRoutePreferences(driverId, filter)
    }

    /**
     * Updates the order assignment status, using our ioScope for network calls.
     */
    open suspend fun updateTellaTecStatus(
        orderId: String
    ): TellaTecStatusResponse = withContext(ioScope.coroutineContext) {
        updateDriverTellaTecStatus(orderId)
    }

    /**
     * Updates the password in a coroutine context tied to our ioScope.
     */
    @Throws(IOException::class)
    open suspend fun updatePassword(password: String): ResponseData {
        return try {
            // Perform the network call on the IO scope
            val result = withContext(ioScope.coroutineContext) {
                updateDriverPassword(password)
            }
            // Return the result if successful
            ResponseData(result)
        } catch (e: Exception) {
            // Return an error if the call fails
            ResponseData(null, e)
        }
    }

    /**
     * Updates the address proof, performing I/O on our ioScope.
     */
    open suspend fun uploadAddressProof(filePath: String, proofType: String) {
        // The image is converted in the caller's coroutine context; only the upload moves to
        // ioScope.
        val file = pathToBitmapAsync(coroutineContext, context, filePath).await()

        withContext(ioScope.coroutineContext) {
            updateDriverAddressProof(file, proofType)
        }

        // The address proof is marked pending only after the upload returned.
        val driver = CurrentDriver.driver
        if (driver != null) {
            CurrentDriver.updateDriver(
                driver.copy(
                    addressProof = ValueStatus(
                        value = proofType,
                        status = "pending",
                    )
                )
            )
        }
    }

    /** The document uploads' multipart posts. */
    private val remote = RemoteDataSource2(api)

    /** Scope for work that outlives a single call; cancelled with ioScope in onCleared. */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private suspend fun updateDriverAddressProof(file: File?, proofType: String) {
        remote.uploadAddressProof2(file, proofType)
    }

    /**
     * ioScope comes from the constructor, so cancelling its context also cancels any other work on
     * that scope. Afterwards, calls that switch to ioScope fail at once and the init collectors
     * stop.
     */
    fun onCleared() {
        backgroundScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
    }

    /**
     * Form values for uploadBankAccount. bankCode and bankBranch may be absent; a null bankCode
     * clears bankNumber on the local copy, and bankBranch is only sent.
     */
    data class BankAccountData(
        val bankCode: String?,
        val bankName: String,
        val bankBranch: String?,
        val bankAccountNumber: String,
        val bankAccountOwner: String
    )

    open suspend fun uploadBankAccount(path: String?, data: BankAccountData) {
        /**
         * Without a path, only the form data is sent.
         */
        if (path == null) {
            withContext(ioScope.coroutineContext) { remote.uploadBankAccount2(null, data) }
        } else {
            val capture = pathToBitmapAsync(coroutineContext, context, path).await()
            withContext(ioScope.coroutineContext) {
                remote.uploadBankAccount2(capture, data)
            }
        }

        /**
         * bankAccountInformation is created in place when missing, so there is something to copy.
         * The copy replaces four fields with pending values.
         */
        CurrentDriver.driver?.apply {
            if (bankAccountInformation == null)
                bankAccountInformation = BankAccountInformation()
            bankAccountInformation?.apply {
                CurrentDriver.updateDriver(copy(bankAccountInformation = copy(bankName = ValueStatus(data.bankName, "pending"),
                        accountNumber = ValueStatus(data.bankAccountNumber, "pending"),
                        bankAccountName = ValueStatus(data.bankAccountOwner, "pending"),
                        bankNumber = if (data.bankCode != null) ValueStatus(data.bankCode, "pending") else null)))
            }
        }
    }



    open suspend fun uploadBigStickers(front: String, back: String) {
        // The cache file names come from each path's hashCode, so uploading the same path again
        // overwrites the same file. Both images are compressed before either result is checked,
        // and the front error is thrown when both fail.
        val frontFile = File(context.cacheDir, "temp-${front.hashCode()}.jpg")
        val backFile = File(context.cacheDir, "temp-${back.hashCode()}.jpg")
        val fe = ImageUtils2.compressToFile(frontFile, File(front), 28)
        val be = ImageUtils2.compressToFile(backFile, File(back), 28)
        if (fe != null)
            throw fe
        else if (be != null)
            throw be
        else {
            // Both parts use the form field name files[], front first. Unlike the other uploads,
            // no local driver field is marked pending afterwards.
            val frontPart = MultipartBody.Part.createFormData("files[]", frontFile.name, frontFile
                    .asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            val backPart = MultipartBody.Part.createFormData("files[]", backFile.name, backFile
                    .asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            withContext(ioScope.coroutineContext) { remote.uploadBigStickers2(frontPart, backPart) }
        }
    }

    open suspend fun uploadDriverLicense(path: String, number: String, expireDate: Date) {
        val capture: File? = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadDriverLicense2(capture, number, expireDate) }

        CurrentDriver.driver?.apply {
            // The licence number and expiry are marked pending only after the upload returned.
            CurrentDriver.updateDriver(copy(driverLicense = ValueStatus(number, "pending"),
                    licenseExpiry = DateStatus(expireDate, "pending")))
        }
    }

    open suspend fun uploadDriverPhoto(path: String) {
        val capture = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadDriverPhoto2(capture) }
        CurrentDriver.driver?.apply {
            // copy() followed by apply sets the path on the new object only. getDriverAvatar
            // decodes that file while the server photo is not yet completed or approved.
            CurrentDriver.updateDriver(copy().apply { uploadedDriverAvatarPath = path })
        }
    }

    open suspend fun uploadVehicleInsurance(path: String, certificateNo: String, insuredName: String,
                                       policy: String, expiredDate: Date) {
        val capture: File? = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadVehicleInsurance2(capture, certificateNo, insuredName, policy, expiredDate) }
        CurrentDriver.driver?.let {
            // vehicleRegistration is created in place when missing, so the four insurance fields
            // can be copied onto it as pending.
            if (it.vehicleRegistration == null)
                it.vehicleRegistration = VehicleRegistration()
            it.vehicleRegistration?.apply {
                CurrentDriver.updateDriver(it.copy(vehicleRegistration = copy(
                        insuranceDocumentType = ValueStatus(certificateNo, "pending"),
                        insuranceCompanyName = ValueStatus(insuredName, "pending"),
                        insuranceNumber = ValueStatus(policy, "pending"),
                        insuranceDueDate = DateStatus(expiredDate, "pending"))))
            }
        }
    }

    /**
     * These private helpers use Dispatchers.IO with the caller's job rather than ioScope's; the
     * public callers wrap them in ioScope anyway.
     */
    private suspend fun updateDriver(
        status: DriverStatus,
        driver: Driver?
    ): Unit = withContext(Dispatchers.IO) {
        // Failures are only reported, never rethrown to the caller
        try {
            api.updateDriverStatus(DriverStatusBody(status.id))
            // The local status and driverStatusFlow change only after the API call returns. With
            // no driver the status is sent, but nothing local changes.
            if (driver != null) {
                driver.status = status
                driverStatusFlow.emit(status)
                CurrentDriver.updateDriver(driver)
            }
        } catch (exception: Exception) {
            crashReporter.recordException(exception)
        }
    }

    suspend fun submitDriverExperience(x: DriverExperience): DriverExperience =
        withContext(Dispatchers.IO) { api.submitDriverExperience(x) }

    private suspend fun updateDriverTellaTecStatus(status: String): TellaTecStatusResponse =
        withContext(Dispatchers.IO) { api.updateTellaTecStatus(TellaTecStatus(status)) }

    @Throws(IOException::class)
    private suspend fun updateDriverPassword(newPassword: String): Response<Unit> {
        val result = withContext(Dispatchers.IO) { api.resetPassword(ResetPasswordBody(newPassword)) }
        return result
    }

    private suspend fun updateDriverPinnedRoutePreferences(
        pinId: Int,
        addSaveFilter: AddSaveFilter
    ): AddSaveFilter =
        withContext(Dispatchers.IO) { api.updatePinnedRoutePreferences(pinId, addSaveFilter) }

    private suspend fun updateDriverProfile(update: DriverProfileBody): Response<Unit> {
        return withContext(Dispatchers.IO) { api.updateProfile(update) }
    }


    /**
     * Returns only the count field of the response.
     */
    suspend fun getNearbyDrivers(regionId: Int): Int = withContext(ioScope.coroutineContext) { api.getNearbyDrivers(regionId).count }

    open fun savePushToken(token: String?) {
        // Only stored, not sent: getPushToken uses it when a new token cannot be fetched.
        savedPushToken = token
    }

    open suspend fun uploadVehicleLicense(croppedImage: String, expiry: Date) {
        val bitmap = pathToBitmapAsync(coroutineContext, context, croppedImage).await()

        withContext(ioScope.coroutineContext) { remote.uploadVehicleLicense2(bitmap, expiry) }

        // Mark the uploaded licence as pending on the locally cached driver
        CurrentDriver.driver?.let {
            if (it.businessLicense == null) {
                it.businessLicense = BusinessLicense()
            }
            it.businessLicense?.let { bl ->
                val newLicense = bl.copy(bl.id, DateStatus(expiry, "pending"))
                CurrentDriver.updateDriver(it.copy(businessLicense = newLicense))
            }
        }
    }

    suspend fun setFilterOption(option: FilterOption) {
        // Stored at once, on the caller's thread: a filter read after this call (a refresh that copies it and stores the
        // copy) holds the option; stored later on another thread, such a copy could put back the filter before it.
        filterOptionFlow.value = option
    }

    suspend fun setDeliveryFilterOption(option: DeliveryFilterOption) {
        // Switches to ioScope only to emit. StateFlow.emit does not suspend, and an option equal
        // to the current one reaches no collector.
        withContext(ioScope.coroutineContext) {
            deliveryFilterOptionFlow.emit(option)
        }
    }

    /**
     * These getters hand out read-only views, so only this class can change the flows.
     */
    open fun getCourierVerifiedUpdatedFlow(): StateFlow<Boolean> = courierVerifiedUpdatedFlow.asStateFlow()

    open fun getDriverVerifiedUpdatedFlow(): StateFlow<Boolean> = driverVerifiedUpdatedFlow.asStateFlow()

    open fun getDriverStatusFlow(): StateFlow<DriverStatus> = driverStatusFlow.asStateFlow()

    fun getFilterOptionFlow(): StateFlow<FilterOption?> = filterOptionFlow.asStateFlow()

    fun getDeliveryFilterOptionFlow(): StateFlow<DeliveryFilterOption?> = deliveryFilterOptionFlow.asStateFlow()

    open fun getFavouritedByUpdatedFlow(): StateFlow<DriverFavouritedBy> = favouritedByUpdatedFlow.asStateFlow()

    open fun getDriverLocationUpdatedFlow(): SharedFlow<Location> = driverLocationUpdatedFlow.asSharedFlow()

    fun getDrivingModeActiveFlow(): StateFlow<Boolean> = drivingModeActiveFlow.asStateFlow()

    
    private suspend fun getOrderPreference(
        driverId: Int,
        allOrderPreferences: DriverOrderPreference,
        oldOptions: FilterOption
    ) : FilterOption {
        // The server's saved choices. allOrderPreferences supplies the full lists the maps are
        // built over, so names that only the server lists are dropped.
        val filterOptions: DriverOrderPreference = withContext(ioScope.coroutineContext) {
            api.getDriverOrderPreference(driverId.toString())
        }

        // When no vehicle type is preferred, every vehicle type counts as selected
        val vehicleTypes = allOrderPreferences.vehicleTypes?.associateWith {
            filterOptions.vehicleTypes?.contains(it) ?: false
        }?.let {
            // Example: available [van, truck] with saved [] gives {van=true, truck=true}; with
            // saved [van] it gives {van=true, truck=false}.
            if (!it.values.any { isPreferred -> isPreferred })
                it.mapValues { true }
            else
                it
        } ?: emptyMap()
        // Missing saved values become 99.0 hours and 2 passengers.
        val maxHours = filterOptions.hourlyRental ?: 99.0
        val maxPassengers = filterOptions.maxPassengerCount ?: 2
        val extraRequirements = allOrderPreferences.extraRequirements?.keys?.associateWith {
            // A requirement without a saved entry counts as true, unlike service types, where a
            // type the server did not list counts as false.
            filterOptions.extraRequirements?.get(it) ?: true
        } ?: emptyMap()
        val serviceTypes = allOrderPreferences.serviceTypes?.associateWith {
            filterOptions.serviceTypes?.contains(it) ?: false
        } ?: emptyMap()

        return oldOptions.copy(
            passengerCount = maxPassengers,
            extraRequirements = extraRequirements,
            vehicleTypes = vehicleTypes,
            serviceTypes = serviceTypes,
            hourlyRental = maxHours
        )
    }

    
    private suspend fun getDriverAvatar(
        square: Boolean,
        profilePhoto: DriverImage,
        driver: Driver
    ) : Bitmap? {
        // square chooses the squareMedium URL, otherwise the large one; either may be missing.
        val photoUrl = if (square)
            profilePhoto.urls?.squareMedium
        else
            profilePhoto.urls?.large

        // The remote photo is used only when its URL exists and its status is "completed" or
        // "approved". Otherwise the file stored by uploadDriverPhoto is decoded, which gives null
        // when the file cannot be decoded.
        return if (photoUrl != null && (profilePhoto.status == "completed" || profilePhoto.status == "approved")) {
            imageLoader.loadText(photoUrl)
        } else {
            if (driver.uploadedDriverAvatarPath != null) {
                BitmapFactory.decodeFile(driver.uploadedDriverAvatarPath)
            } else {
                null
            }
        }
    }

    /**
     * Whether the wallet PIN has been entered wrongly as often as the settings allow
     * (AppConfig.maxRetries); the error count is kept in the app preferences.
     */
    fun hasWalletPinErrorCountExceed(): Boolean =
        context.getAppPreferences().getInt("wallet_pin_error_count", 0) >= settings.maxRetries

    /** Whether in-app (native) top-up methods are offered: the country's settings allow payments in the app. */
    fun isNativeTopUpFeatureEnable(): Boolean = settings.isPaymentEnabled
}
