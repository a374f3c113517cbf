package hk.zenrotec.gogodriver.data.driver.source

import analytics.crash.CrashReporter
import app.order.ui.FilterOption
import app.settings.AppConfig
import com.google.firebase.messaging.FirebaseMessaging
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.driver.DriverGoGoCoinsBreakdown
import hk.zenrotec.gogodriver.data.driver.PolygonGeoJson
import hk.zenrotec.gogodriver.data.net.CreditBreakdownResponse
import hk.zenrotec.gogodriver.data.net.DriverOrderPreference
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.InsuranceCompany
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsResponse
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreferenceBody
import hk.zenrotec.gogodriver.data.net.StatementInfoResponse
import hk.zenrotec.gogodriver.data.net.WithdrawCashCoinsStatus
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverRating
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Date

open class DriverRepository2(
    private val api: ZenroTecInterface2,
    private val serverConfigConnector2: ServerConfigConnector2,
    private val settings: AppConfig,
    private val crashReporter: CrashReporter,
    private val ioScope: CoroutineScope,
    private val filterOptionFlow: MutableStateFlow<FilterOption>
) {
    /**
     * Fallback token that getPushToken returns when a fresh fetch fails.
     */
    private var savedPushToken: String? = null

    /**
     * Refreshes the driver's coin balance and caches it on CurrentDriver. If the request fails for
     * any reason, the cached coins are returned instead. NoCacheAvailableException is thrown when
     * there is no current driver or it has no cached coins.
     */
    open suspend fun getGoGoCoins(): CreditBreakdownResponse {
        // Captured before the request, so the update below copies this snapshot.
        val localDriver = CurrentDriver.driver
        try {
            val response = withContext (ioScope.coroutineContext) { api.getGoGoCoins() }
            localDriver?.let {
                // The breakdown is replaced only when all four parts are present. Otherwise only
                // the total changes and the older breakdown stays.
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
            return CreditBreakdownResponse(
                credits = it,
                usableCredits = localDriver.gogoCoinsBreakdown?.usableGogoCoins,
                availableCredits = localDriver.gogoCoinsBreakdown?.availableGogoCoins,
                freeCredits = localDriver.gogoCoinsBreakdown?.freeGogoCoins,
                pendingCredits = localDriver.gogoCoinsBreakdown?.pendingGogoCoins,
                pendingCPF = localDriver.gogoCoinsBreakdown?.pendingCPF
            )
        }

        throw NoCacheAvailableException()
    }

    open suspend fun getInsuranceCompanies(): List<InsuranceCompany> =
        withContext (ioScope.coroutineContext) { api.getInsuranceCompanies() }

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
     * Builds the filter from the server-config preferences for the driver's vehicle type. Throws
     * UnauthorizedException when no driver is loaded.
     */
    open suspend fun getOrderPreference(): FilterOption {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        val vehiclePreference =
            serverConfigConnector2.get().driverOrderPreferences.value?.get(driver.vehicleInformation?.type)
        val allOrderPreferences = if (vehiclePreference != null) {
            DriverOrderPreference(
                vehiclePreference.hourlyRental,
                vehiclePreference.maxPassengerCount ?: 0,
                vehiclePreference.serviceTypes,
                vehiclePreference.vehicleTypes,
                vehiclePreference.extraRequirements?.associateWith { true } ?: emptyMap()
            )
        } else {
            // No preference for this vehicle type means no limits: passengers capped at
            // Int.MAX_VALUE and null option lists.
            DriverOrderPreference(null, Int.MAX_VALUE, null, null, emptyMap())
        }

        return getOrderPreference(driver.id, allOrderPreferences, filterOptionFlow.value)
    }

    /**
     * Unlike most calls here, this runs in the caller's context, not ioScope's.
     */
    open suspend fun getPartnerWalletWithdrawalStatus(): WithdrawCashCoinsStatus = api.getPartnerWalletWithdrawalStatus()

    open suspend fun getPinnedRoutePreferences(): PinnedRoutePreferenceBody =
        withContext (ioScope.coroutineContext) { api.getPinnedRoutePreferences() }

    /**
     * Turns the Firebase token task into a suspend call. A CompletableDeferred completes only
     * once, so whichever listener completes it first sets the result.
     */
    private suspend fun getPushToken(): String {
        val deferred = CompletableDeferred<String>()
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener {
                try {
                    // it.result throws when the task failed, and that error is passed on to the
                    // caller.
                    deferred.complete(it.result)
                } catch (e: Exception) {
                    deferred.completeExceptionally(e)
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
        return deferred.await()
    }

    open suspend fun getRating(startDate: Date, endDate: Date): DriverRating =
        withContext (ioScope.coroutineContext) { api.getRating(startDate, endDate) }

    open suspend fun getRatingDetails(startDate: Date, endDate: Date, page: Int): List<RatingDetail> =
        withContext (ioScope.coroutineContext) { api.getRatingDetails(startDate, endDate, page) }

    /**
     * Runs in the caller's context, not ioScope's.
     */
    open suspend fun getRegionPolygon(regionId: Int): PolygonGeoJson = api.getRegionPolygon(regionId)

}
