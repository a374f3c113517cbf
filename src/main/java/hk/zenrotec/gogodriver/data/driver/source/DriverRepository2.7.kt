package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import android.location.Location
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.LocationBody
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.ResponseData
import hk.zenrotec.gogodriver.data.net.UpdateIntervalResponse
import hk.zenrotec.gogodriver.data.net.error.MockLocationDetectedException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.pathToBitmapAsync
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

open class DriverRepository2(
    val context: Context,
    val api: ZenroTecInterface2,
) {

    // Coroutine scope for IO (where network calls are performed)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    private var updateDriverLocationMutex = Mutex()
    private var lastIntervalResponse: UpdateIntervalResponse? = null
    private var firstStatusUpdated = false
    private var lastLocation: Location? = null


    /**
     * Updates the driver location and returns the interval for the next update.
     */
    open suspend fun updateDriverLocation(location: Location): UpdateIntervalResponse {
        // A mock location throws before the lock is taken, so it never updates lastLocation or the
        // cached interval.
        if (location.isFromMockProvider) {
            throw MockLocationDetectedException()
        }
        // To ensure only one coroutine updates the driver location at a time.
        updateDriverLocationMutex.withLock {
            // Copied under the lock. The else branch only runs when lastIntervalResponse is
            // non-null, so the later !! cannot fail.
            val lastIntervalCopy = lastIntervalResponse
            // If location hasn’t changed significantly, return the previous response.
            if (abs((lastLocation?.latitude ?: 0.0) - location.latitude) > 0.0001 ||
                abs((lastLocation?.longitude ?: 0.0) - location.longitude) > 0.0001 ||
                lastIntervalResponse == null
            ) {

                // The new location becomes the baseline before the network call, even if that call
                // then fails.
                lastLocation = location
                // This emit runs inside the lock. A shared flow with no buffer suspends here until
                // every collector has received the location.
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
                    // The fallback is returned but not cached, so lastIntervalResponse keeps its
                    // previous value.
                    UpdateIntervalResponse(5000)
                }
            } else {
                return lastIntervalCopy!!
            }
        }
    }


    private val driverLocationUpdatedFlow = MutableSharedFlow<Location>()


    private val driverVerifiedUpdatedFlow = MutableStateFlow<Boolean?>(null)

    @Throws(UnauthorizedException::class)
    open suspend fun updateDriverVerified(isVerified: Boolean) {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        driver.verified = isVerified
        CurrentDriver.updateDriver(driver = driver)

        // Emitted only after the driver has been stored.
        driverVerifiedUpdatedFlow.emit(isVerified)
    }

    /**
     * Sends the last known location again, on our ioScope.
     */
    open suspend fun updateLocationImmediately() {
        withContext(ioScope.coroutineContext) {
            // This does nothing until a location has been recorded. It goes through the same mutex
            // as a normal update.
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

        val noChange = driver?.status == status

        if (noChange) {
            // An unchanged status is skipped only after one update has been sent. The first call
            // always goes out.
            if (firstStatusUpdated) {
                return
            }
        }
        // Set before the network call, so a failed first update still enables skipping.
        firstStatusUpdated = true

        withContext(ioScope.coroutineContext) {
            updateDriver(status, driver)
        }
    }


    /**
     * Uploads the profile on our ioScope, then copies the changes into the current driver.
     */
    open suspend fun updateProfile(newProfile: DriverProfileBody) {
        withContext(ioScope.coroutineContext) {
            updateDriverProfile(newProfile)
        }
        // Reached only if the upload did not throw. Without a current driver nothing is copied.
        val currentDriver = CurrentDriver.driver ?: return
        currentDriver.livingRegionIds = newProfile.driver.livingRegionIds
        // Null fields leave the stored value unchanged. livingRegionIds is always overwritten.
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
        // Every exception is returned inside ResponseData rather than thrown.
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
        // The bitmap is decoded on the caller's context, before the upload moves to ioScope.
        val file = pathToBitmapAsync(coroutineContext, context, filePath).await()

        withContext(ioScope.coroutineContext) {
            updateDriverAddressProof(file, proofType)
        }

        val driver = CurrentDriver.driver
        if (driver != null) {
            CurrentDriver.updateDriver(
                driver.copy(
                    addressProof = ValueStatus(
                        confirmedValue = proofType,
                        status = "pending",
                    )
                )
            )
        }
    }
}
