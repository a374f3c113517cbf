package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import app.delivery.DeliveryFilterOption
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.BusinessLicense
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.PolygonGeoJson
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.BankCode
import hk.zenrotec.gogodriver.data.net.CashCreditResponse
import hk.zenrotec.gogodriver.data.net.CreditBreakdownResponse
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy
import hk.zenrotec.gogodriver.data.net.DrivingModeInfoResponse
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.InsuranceCompany
import hk.zenrotec.gogodriver.data.net.LoginResponse
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsResponse
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreferenceBody
import hk.zenrotec.gogodriver.data.net.StatementInfoResponse
import hk.zenrotec.gogodriver.data.net.WithdrawCashCoinsStatus
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.data.net.models.DriverRating
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import hk.zenrotec.gogodriver.data.pathToBitmapAsync
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response

open class DriverRepository2(private val context: Context,
                             private val api: ZenroTecInterface2) {

    enum class EarningIntervalType {
        DAILY, WEEKLY, MONTHLY, ALL
    }

    /**
     * Every call in this class runs its network work in this scope's context, which uses the IO
     * dispatcher.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    open suspend fun getDriverImage(type: String): DriverImage = withContext(ioScope.coroutineContext) { api.getDriverImage(type) }

    open suspend fun getMonthlyStatement(year: Int, month: Int): StatementInfoResponse = withContext(ioScope.coroutineContext) { api.getMonthlyStatement(year, month) }

    open suspend fun getDocumentExpiryAlert(): Boolean = withContext(ioScope.coroutineContext) { api.getDocumentExpiryAlert() }

    @Throws(UnauthorizedException::class)
    open suspend fun setDocumentExpiryAlert() {
        withContext(ioScope.coroutineContext) { api.setDocumentExpiryAlert() }
    }

    @Throws(Exception::class)
    open suspend fun getTellaTecStatistics(): TellaTecStatisticsResponse = withContext(ioScope.coroutineContext) { api.getTellaTecStatistics() }

    open suspend fun getTellaTecStatus(): TellaTecStatusResponse = withContext(ioScope.coroutineContext) { api.getTellaTecStatus() }

    open suspend fun getAdvertisementList(): String = withContext(ioScope.coroutineContext) { api.getAdvertisementList() }

    open suspend fun createPinnedRoutePreferences(addSaveFilter: AddSaveFilter): AddSaveFilter = withContext(ioScope.coroutineContext) { api.createPinnedRoutePreferences(addSaveFilter) }

    open suspend fun deletePinnedRoutePreferences(pinId: Int): Response<Void> = withContext(ioScope.coroutineContext) { api.deletePinnedRoutePreferences(pinId) }

    open suspend fun getPinnedRoutePreferences(): PinnedRoutePreferenceBody = withContext(ioScope.coroutineContext) { api.getPinnedRoutePreferences() }

    open suspend fun getRegionPolygon(regionId: Int): PolygonGeoJson = withContext(ioScope.coroutineContext) { api.getRegionPolygon(regionId) }

    /**
     * Only the count from the response is returned.
     */
    suspend fun getNearbyDrivers(regionId: Int): Int = withContext(ioScope.coroutineContext) { api.getNearbyDrivers(regionId).count }

    open suspend fun getEarnings(startDate: Date, endDate: Date, intervalType: EarningIntervalType, dashboardV2: Boolean): List<DriverEarning> =
        withContext(ioScope.coroutineContext) {
            when (intervalType) {
                EarningIntervalType.DAILY ->
                    if (dashboardV2) api.getDailyEarningsV2(startDate, endDate) else api.getDailyEarnings(startDate, endDate)
                EarningIntervalType.WEEKLY ->
                    api.getWeeklyEarnings(startDate, endDate)
                EarningIntervalType.MONTHLY ->
                    api.getMonthlyEarnings(startDate, endDate)
                EarningIntervalType.ALL ->
                    api.getTotalEarnings(startDate, endDate)
            }?.orderAssignments
        } ?: emptyList()

    open suspend fun getRating(startDate: Date, endDate: Date): DriverRating = withContext(ioScope.coroutineContext) { api.getDriverRating(startDate, endDate) }

    /**
     * The last argument is always 0 here.
     */
    open suspend fun getRatingDetails(startDate: Date, endDate: Date, minStarNum: Int): List<RatingDetail> = withContext(ioScope.coroutineContext) { api.getDriverRatingDetails(startDate, endDate, minStarNum, 0) }

    @Throws(UnauthorizedException::class)
    open suspend fun retrieveDriverFavouritedBy(): DriverFavouritedBy = withContext(ioScope.coroutineContext) { api.getDriverFavouritedBy() }

    open suspend fun getInsuranceCompanies(): List<InsuranceCompany> = withContext(ioScope.coroutineContext) { api.getInsuranceCompanies() }

    @Throws(IOException::class)
    open suspend fun getRegions(location: Location, country: String): List<Region> = withContext(ioScope.coroutineContext) { api.getRegions(location, country) }

    @Throws(IOException::class)
    open suspend fun requestVerificationCode(phone: String) {
        withContext(ioScope.coroutineContext) { api.requestVerificationCode(phone) }
    }

    @Throws(Exception::class)
    open suspend fun loginThroughVerificationCode(phone: String, code: String): LoginResponse = withContext(ioScope.coroutineContext) {
        api.loginThroughVerificationCode(phone, code)
    }

    @Throws(Exception::class)
    open suspend fun login(phone: String, password: String): LoginResponse = withContext(ioScope.coroutineContext) {
        api.login(phone, password)
    }

    open suspend fun logout() {
        withContext(ioScope.coroutineContext) {
            api.logout()
            // Cleared only once api.logout() has returned. If logout throws, the stored push token
            // is kept.
            savedPushToken = null
        }
    }

    @Throws(NoCacheAvailableException::class)
    open suspend fun getCashCredits(): CashCreditResponse = withContext(ioScope.coroutineContext) { api.getCashCredits() }

    open fun savePushToken(token: String?) {
        savedPushToken = token
    }

    open suspend fun registerPushToken(token: String?) {
        withContext(ioScope.coroutineContext) {
            // Saved before the network call, so a failed registration still leaves the token for
            // registerStoredPushToken. Passing null clears the stored token and sends nothing.
            savePushToken(token)
            if (token != null) {
                api.registerPushToken(token)
            }
        }
    }

    open suspend fun registerStoredPushToken() {
        withContext(ioScope.coroutineContext) {
            // No-op until a token has been stored by savePushToken or registerPushToken.
            if (savedPushToken != null) {
                api.registerPushToken(savedPushToken!!)
            }
        }
    }

    open suspend fun getDriverAvatar(square: Boolean): Bitmap? = withContext(ioScope.coroutineContext) {
        // With no current driver or no avatar URL, no request is made and null is returned. Bytes
        // that BitmapFactory cannot decode also give null.
        val url = if (square) CurrentDriver.driver?.avatarSquare?.url else CurrentDriver.driver?.avatarBig?.url
        url?.let { api.getDriverAvatar(it) }?.byteStream()?.let { BitmapFactory.decodeStream(it) }
    }

    open suspend fun uploadVehicleLicense(croppedImage: String, expiry: Date) {
        // The image is loaded on the caller's context before the upload switches to IO.
        val bitmap = pathToBitmapAsync(coroutineContext, context, croppedImage).await()

        withContext(ioScope.coroutineContext) { api.uploadVehicleLicense(bitmap, expiry) }

        // Mark the uploaded licence as pending on the locally cached driver
        CurrentDriver.driver?.let {
            // An empty BusinessLicense is created first so there is something to copy the new
            // expiry and status onto.
            if (it.businessLicense == null) {
                it.businessLicense = BusinessLicense()
            }
            it.businessLicense?.let { bl ->
                val newLicense = bl.copy(bl.id, DateStatus(expiry, "pending"))
                CurrentDriver.updateDriver(it.copy(businessLicense = newLicense))
            }
        }
    }

    private val driverStatusFlow = MutableStateFlow<Driver?>(null)
    private val filterOptionFlow = MutableStateFlow<FilterOption?>(null)
    private val deliveryFilterOptionFlow = MutableStateFlow<DeliveryFilterOption?>(null)
    private var savedPushToken: String? = null

    suspend fun setDeliveryFilterOption(option: DeliveryFilterOption) {
        withContext(ioScope.coroutineContext) {
            // As a StateFlow, emitting an option equal to the current one does not notify
            // collectors again.
            deliveryFilterOptionFlow.emit(option)
        }
    }

    /**
     * No replay and no buffer, so collectors that subscribe late miss earlier locations.
     */
    private val driverLocationUpdatedFlow = MutableSharedFlow<Location>()
    /**
     * The verified and favourited flags start false until a new value is set.
     */
    private val driverVerifiedUpdatedFlow = MutableStateFlow(false)
    private val courierVerifiedUpdatedFlow = MutableStateFlow(false)
    private val favouritedByUpdatedFlow = MutableStateFlow(false)

    @Throws(UnauthorizedException::class)
    open suspend fun putRegionPreference(currentRegions: List<Region>?) {
        // A null region list is sent as an empty list.
        withContext(ioScope.coroutineContext) { api.putRegionPreference(currentRegions.orEmpty()) }
    }

    @Throws(UnauthorizedException::class)
    open suspend fun getRegionPreference(): FilterOption = withContext(ioScope.coroutineContext) { api.getRegionPreference().regionPreference }

    @Throws(UnauthorizedException::class)
    open suspend fun putOrderPreference() {
        withContext(ioScope.coroutineContext) { api.putOrderPreference() }
    }

    @Throws(UnauthorizedException::class)
    open suspend fun getOrderPreference(): FilterOption = withContext(ioScope.coroutineContext) { api.getOrderPreference() }

    open suspend fun getBankCodes(): List<BankCode> = withContext(ioScope.coroutineContext) { api.getBankCodes() }

    open suspend fun retrieveProfileDetails(): Driver = withContext(ioScope.coroutineContext) { api.retrieveProfileDetails() }

    @Throws(UnauthorizedException::class)
    open suspend fun isDrivingModeAvailable(): DrivingModeInfoResponse = withContext(ioScope.coroutineContext) {
        api.isDrivingModeAvailable()
    }

    open suspend fun setDrivingMode(enabled: Boolean, pingServer: Boolean) {
        withContext(ioScope.coroutineContext) {
            api.postDrivingMode(enabled, pingServer)
            // Set only after postDrivingMode returns. If the request throws, the flow keeps its
            // previous value.
            drivingModeActiveFlow.value = enabled
        }
    }

    open fun getCourierVerifiedUpdatedFlow(): StateFlow<Boolean> = courierVerifiedUpdatedFlow.asStateFlow()

    open fun getDriverVerifiedUpdatedFlow(): StateFlow<Boolean> = driverVerifiedUpdatedFlow.asStateFlow()

    open fun getDriverStatusFlow(): StateFlow<Driver?> = driverStatusFlow.asStateFlow()

    fun getFilterOptionFlow(): StateFlow<FilterOption?> = filterOptionFlow.asStateFlow()

    fun getDeliveryFilterOptionFlow(): StateFlow<DeliveryFilterOption?> = deliveryFilterOptionFlow.asStateFlow()

    open fun getFavouritedByUpdatedFlow(): StateFlow<Boolean> = favouritedByUpdatedFlow.asStateFlow()

    open fun getDriverLocationUpdatedFlow(): SharedFlow<Location> = driverLocationUpdatedFlow.asSharedFlow()

    fun getDrivingModeActiveFlow(): StateFlow<Boolean> = drivingModeActiveFlow.asStateFlow()

    @Throws(NoCacheAvailableException::class)
    open suspend fun getGoGoCoins(): CreditBreakdownResponse = withContext(ioScope.coroutineContext) { api.getGoGoCoins() }

    open suspend fun requestWithdrawGoCoins(credits: BigDecimal) {
        withContext(ioScope.coroutineContext) { api.postWithdrawCoinsRequest(credits) }
    }

    open suspend fun getWithdrawGoGoCoinsStatus(): WithdrawCashCoinsStatus = withContext(ioScope.coroutineContext) { api.getWithdrawCoinsStatus() }

    open suspend fun requestPartnerWalletWithdrawal(amount: BigDecimal) {
        withContext(ioScope.coroutineContext) { api.postPartnerWalletWithdrawalRequest(amount) }
    }

    open suspend fun getPartnerWalletWithdrawalStatus(): WithdrawCashCoinsStatus = withContext(ioScope.coroutineContext) { api.getPartnerWalletWithdrawalStatus() }

    companion object {
        /**
         * Kept in the companion object, so every DriverRepository2 instance reads and writes this
         * one flow. A change made through one instance is seen by collectors of any other. It
         * starts false.
         */
        private val drivingModeActiveFlow = MutableStateFlow(false)
    }
}
