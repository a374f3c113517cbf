package hk.zenrotec.gogodriver.data.driver.source

import android.location.Location
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import hk.zenrotec.gogodriver.data.net.DriverStatusBody
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.TellaTecStatus
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.ResetPasswordBody
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.DriverExperience
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.location.LocationUtil
import retrofit2.Response

open class DriverRepository2(
    private val api: ZenroTecInterface2,
    private val crashReporter: CrashReporter,
    private val locationUtil: LocationUtil,
    private val driverStatusFlow: MutableStateFlow<DriverStatus?>,
    private val driverLocationUpdatedFlow: MutableSharedFlow<Location>
) {

    suspend fun updateStatus(
        status: DriverStatus,
        driver: Driver?
    ): Unit = withContext(Dispatchers.IO) {
        // Failures are only reported, never rethrown to the caller
        try {
            // The server call runs first, so a failed request leaves the local driver, the flow
            // and CurrentDriver unchanged.
            api.updateDriverStatus(DriverStatusBody(status.id))
            // With a null driver only the server is updated and nothing is emitted.
            if (driver != null) {
                driver.status = status
                driverStatusFlow.emit(status)
                CurrentDriver.updateDriver(driver)
            }
        } catch (exception: Exception) {
            crashReporter.logException(exception)
        }
    }

    /**
     * Unlike updateStatus, errors here propagate to the caller.
     */
    suspend fun submitDriverExperience(x: DriverExperience): DriverExperience =
        withContext(Dispatchers.IO) { api.submitDriverExperience(x) }

    suspend fun updateTellaTecStatus(status: String): TellaTecStatusResponse =
        withContext(Dispatchers.IO) { api.updateTellaTecStatus(TellaTecStatus(status)) }

    @Throws(IOException::class)
    open suspend fun updatePassword(newPassword: String): Response<Unit> {
        // A Retrofit Response is returned for non-2xx replies too, so the caller must check
        // whether it succeeded.
        val result = withContext(Dispatchers.IO) { api.resetPassword(ResetPasswordBody(newPassword)) }
        return result
    }

    suspend fun updatePinnedRoutePreferences(
        pinId: Int,
        addSaveFilter: AddSaveFilter
    ): AddSaveFilter =
        withContext(Dispatchers.IO) { api.updatePinnedRoutePreferences(pinId, addSaveFilter) }

    /**
     * As with updatePassword, an error status arrives inside the Response rather than as an
     * exception.
     */
    open suspend fun updateProfile(update: DriverProfileBody): Response<Unit> {
        return withContext(Dispatchers.IO) { api.updateProfile(update) }
    }

    // Publishes the freshly read location to listeners before returning it
    suspend fun updateLocationImmediately(): Location? = withContext(Dispatchers.IO) {
        // A null location is returned without emitting anything.
        locationUtil.getCurrentLocation()?.also { driverLocationUpdatedFlow.emit(it) }
    }
}
