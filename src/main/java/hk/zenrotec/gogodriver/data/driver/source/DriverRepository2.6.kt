package hk.zenrotec.gogodriver.data.driver.source

import analytics.crash.CrashReporter
import util.getAppPreferences
import android.content.Context
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.table.TableUtils
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DriverSubscription
import hk.zenrotec.gogodriver.data.driver.PaymentMethod
import hk.zenrotec.gogodriver.data.driver.Sticker
import hk.zenrotec.gogodriver.data.driver.StripeCustomer
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy
import hk.zenrotec.gogodriver.data.net.LoginResponse
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.order.DriverExperience
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// Fetches and saves the driver's profile and favourites, and updates driving mode
// and courier verification.
open class DriverRepository2(
    private val context: Context,
    private val dbHelper: DbHelper,
    private val crashReporter: CrashReporter,
    private val ioScope: CoroutineScope
) {

    /*
     * Attributes
     */
    private val courierVerifiedUpdatedFlow = MutableStateFlow(false)
    private val favouritedByUpdatedFlow = MutableStateFlow<DriverFavouritedBy?>(null)


    open suspend fun retrieveDriverFavouritedBy(): DriverFavouritedBy {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

        val driverFavouritedBy = withContext(ioScope.coroutineContext) {
            api.getDriverFavouritedBy(driver.id).execute().body() ?: throw Exception("Unable to get driver favourite list")
        }

        // Only emitted after a successful fetch; on failure the flow keeps its previous value.
        favouritedByUpdatedFlow.emit(driverFavouritedBy)

        return driverFavouritedBy
    }

    open suspend fun retrieveProfileDetails(): Driver {
        val oldDriver = CurrentDriver.driver

        return try {
            val driver = withContext(ioScope.coroutineContext) {
                api.profileDetail().execute().body()?.driver ?: throw Exception("Unable to get driver profile details")
            }.apply {
                // Carry these fields over from the current driver
                accessToken = oldDriver?.accessToken
                // The fetched values for these fields are overwritten by the current driver's
                // values; with no current driver, the flags fall back to false and the rest to
                // null.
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
            crashReporter.recordException(ex)
            // Any failure here, including a missing body, is recorded and swallowed: callers get
            // the current driver, or an empty Driver when there is none, and never an exception.
            oldDriver ?: Driver()
        }
    }

    private suspend fun saveDriverFromLoginResponse(response: LoginResponse) {
        withContext(ioScope.coroutineContext) {
            val driver = response.driver

            // Link the stripe customer to each payment method
            driver.stripeCustomer?.paymentMethods?.forEach {
                // Payment methods are linked before the driver is published through updateDriver.
                it.stripeCustomer = driver.stripeCustomer
            }

            CurrentDriver.updateDriver(driver)

            // Attach the stripe customer to it
            driver.stripeCustomer?.driver = driver
        }
    }

    fun saveDriverToDatabase(driver: Driver?) {
        // Fire-and-forget: this returns before the write happens, and failures never reach the
        // caller.
        ioScope.launch {
            // Clearing and re-creating run in one transaction, so if any create throws, the clears
            // roll back too and the old rows stay.
            TransactionManager.callInTransaction(dbHelper.connectionSource){
                TableUtils.clearTable(dbHelper.connectionSource, Driver::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, BankAccountInformation::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, VehicleInformation::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, Sticker::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, StripeCustomer::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, PaymentMethod::class.java)
                TableUtils.clearTable(dbHelper.connectionSource, DriverSubscription::class.java)

                if (driver != null) {
                    // Child rows are created before the driver row, so each child is saved before
                    // the driver that refers to it.
                    dbHelper.getBankAccountInformationDao().create(driver.bankAccountInformation)
                    dbHelper.getVehicleInformationDao().create(driver.vehicleInformation)
                    dbHelper.getStickerDao().create(driver.sticker)
                    // Set before the stripe customer is created, so its saved row points at this
                    // driver.
                    driver.stripeCustomer?.driver = driver
                    dbHelper.getStripeCustomerDao().create(driver.stripeCustomer)
                    dbHelper.getDriverSubscriptionDao().create(driver.subscription)
                    driver.stripeCustomer?.paymentMethods?.iterator()?.forEach {
                        // Each payment method is linked to its customer before being created.
                        it.stripeCustomer = driver.stripeCustomer
                        dbHelper.getPaymentMethodDao().create(it)
                    }
                    dbHelper.getDriverDao().create(driver)
                } else {
                    // Only reached when clearing for a null driver; order_assignment_interval is
                    // also reset to 0 in the same block.
                    dbHelper.getDriverDao().delete(null as Driver?)
                    context.getAppPreferences().edit().putInt("order_assignment_interval", 0).apply()
                }
            }
        }
    }

    open suspend fun setDocumentExpiryAlert() {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

        withContext(ioScope.coroutineContext) {
            api.updateDocumentExpiryAlert(driver.id).execute().body() ?: throw Exception("Unable to setup document expiry notificaion")
            Unit
        }
    }

    open suspend fun setDrivingMode(drivingMode: Boolean, syncWithServer: Boolean) {
        if (syncWithServer) {
            val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")

            withContext(ioScope.coroutineContext) {
                val requestBody = DrivingModeResponse(drivingMode = drivingMode).toJsonForUpdateAsString()
                api.updateDrivingMode(driver.id, requestBody.toRequestBody("application/json".toMediaTypeOrNull())).execute()
            }

        }
        // Emitted whether or not the server was updated; the server response is never checked, but
        // an exception from execute() skips this emit.
        drivingModeActiveFlow.emit(drivingMode)
    }

    open suspend fun submitClientBlackList(body: ClientBlackListBody) {
        withContext(ioScope.coroutineContext) {
            val response = api.submitClientBlackList(body).execute()
            response.body() ?: throw Exception("Unable to sent client blacklist request")
            Unit
        }
    }

    open suspend fun submitDriverExperience(experience: DriverExperience): DriverExperience {
        return withContext(ioScope.coroutineContext) {
            val response = api.driverExperience(experience).execute()
            // Returns the server's response body rather than the submitted object.
            response.body() ?: throw Exception("Unable to sent driver experience request")
        }
    }

    open suspend fun updateCourierVerified(verified: Boolean) {
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        // Changes the in-memory driver only; nothing is sent to the server here.
        driver.isVerified = verified

        CurrentDriver.updateDriver(driver)

        courierVerifiedUpdatedFlow.emit(verified)
    }

    companion object {
        /**
         * Held in the companion, so every instance reads and writes the same driving-mode state.
         */
        private val drivingModeActiveFlow = MutableStateFlow(false)
    }
}
