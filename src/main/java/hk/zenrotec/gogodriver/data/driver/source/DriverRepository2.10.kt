package hk.zenrotec.gogodriver.data.driver.source

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import filter.FilterOptions
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.AddSaveFilter
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody
import hk.zenrotec.gogodriver.data.net.DriverOrderPreference
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.ResponseData
import hk.zenrotec.gogodriver.data.net.UpdateIntervalResponse
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.DriverExperience
import image.ImageLoader
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

open class DriverRepository2(
    internal val api: ZenroTecInterface2,
    private val imageLoader: ImageLoader,
    private val ioScope: CoroutineScope
) {
    companion object {
        /**
         * This lives in the companion object, so the flag is shared by every repository instance.
         */
        val isDrivingModeActive: Boolean get() { return drivingModeActiveFlow.value }

        private val drivingModeActiveFlow = MutableStateFlow(false)
    }

    /**
     * This stays null until setFilterOption is called.
     */
    private val filterOptionFlow = MutableStateFlow<FilterOptions?>(null)

    
    open suspend fun uploadDriverPhoto(photoPath: String) =
        uploadDriverPhotoSuspendImpl(this, photoPath)

    
    open suspend fun uploadDriverLicense(photoPath: String, licenseNumber: String, licenseExpiry: Date) =
        uploadDriverLicenseSuspendImpl(this, photoPath, licenseNumber, licenseExpiry)

    
    open suspend fun uploadVehicleInsurance(photoPath: String, documentType: String, companyName: String, number: String, expirationDate: Date) =
        uploadVehicleInsuranceSuspendImpl(this, photoPath, documentType, companyName, number, expirationDate)

    
    open suspend fun uploadVehicleLicense(photoPath: String, expirationDate: Date) =
        uploadVehicleLicenseSuspendImpl(this, photoPath, expirationDate)

    
    open suspend fun uploadAddressProof(photoPath: String, address: String) =
        uploadAddressProofSuspendImpl(this, photoPath, address)

    data class BankAccountData(
        val bankCode: String?,
        val bankName: String,
        val bankBranch: String?,
        val bankAccountNumber: String,
        val bankAccountOwner: String
    )
    
    open suspend fun uploadBankAccount(photoPath: String?, data: BankAccountData) =
        uploadBankAccountSuspendImpl(this, photoPath, data)

    
    open suspend fun uploadBigStickers(leftPath: String, rightPath: String) =
        uploadBigStickersSuspendImpl(this, leftPath, rightPath)

    
    @Throws(UnauthorizedException::class)
    open suspend fun updateDriverVerified(verified: Boolean) {
        updateDriverVerifiedSuspendImpl(this, verified)
    }

    
    @Throws(UnauthorizedException::class)
    open suspend fun updateCourierVerified(verified: Boolean) {
        updateCourierVerifiedSuspendImpl(this, verified)
    }

    
    open suspend fun updateLocationImmediately() {
        updateLocationImmediatelySuspendImpl(this)
    }

    
    open suspend fun updateStatus(status: DriverStatus) {
        updateStatusSuspendImpl(this, status)
    }

    
    open suspend fun updateProfile(update: DriverProfileBody) {
        updateProfileSuspendImpl(this, update)
    }

    
    @Throws(IOException::class)
    open suspend fun updatePassword(newPassword: String): ResponseData =
        updatePasswordSuspendImpl(this, newPassword)

    
    open suspend fun updateDriverLocation(location: Location): UpdateIntervalResponse =
        updateDriverLocationSuspendImpl(this, location)

    
    open suspend fun submitClientBlackList(client: ClientBlackListBody) =
        submitClientBlackListSuspendImpl(this, client)

    
    suspend fun setFilterOption(filterOptions: FilterOptions) {
        filterOptionFlow.value = filterOptions
    }

    
    private suspend fun getOrderPreference(
        driverId: Int,
        allOrderPreferences: DriverOrderPreference,
        oldOptions: FilterOptions
    ) : FilterOptions {
        // The driver's saved preference is fetched on the context of ioScope, while
        // allOrderPreferences supplies the full set of choices.
        val filterOptions: DriverOrderPreference = withContext(ioScope.coroutineContext) {
            api.getDriverOrderPreference(driverId.toString())
        }

        // When no vehicle type is preferred, every vehicle type counts as selected
        val vehicleTypes = allOrderPreferences.vehicleTypes?.associateWith {
            // A vehicle type counts as preferred only if it is in the driver's own list; a missing
            // list gives false for every type.
            filterOptions.vehicleTypes?.contains(it) ?: false
        }?.let {
            if (!it.values.any { isPreferred -> isPreferred })
                it.mapValues { true }
            else
                it
        } ?: emptyMap()
        // Defaults of 99.0 hours and 2 passengers apply when the driver has not set these values.
        val maxHours = filterOptions.hourlyRental ?: 99.0
        val maxPassengers = filterOptions.maxPassengerCount ?: 2
        // Keys come from the full catalogue, and a requirement the driver has not set defaults to
        // true, so extras are allowed unless turned off.
        val extraRequirements = allOrderPreferences.extraRequirements?.keys?.associateWith {
            filterOptions.extraRequirements?.get(it) ?: true
        } ?: emptyMap()
        // Service types default to false and, unlike vehicle types, have no fallback that selects
        // everything when none is chosen.
        val serviceTypes = allOrderPreferences.serviceTypes?.associateWith {
            filterOptions.serviceTypes?.contains(it) ?: false
        } ?: emptyMap()

        // Only these five fields are replaced; every other field keeps its value from oldOptions.
        return oldOptions.copy(
            maxPassengers = maxPassengers,
            extraRequirements = extraRequirements,
            vehicleTypes = vehicleTypes,
            serviceTypes = serviceTypes,
            maxHours = maxHours
        )
    }

    
    private suspend fun getDriverAvatar(
        square: Boolean,
        profilePhoto: DriverImage,
        driver: Driver
    ) : Bitmap? {
        val photoUrl = if (square)
            profilePhoto.urls?.squareMedium
        else
            profilePhoto.urls?.large

        // The remote photo is used only when its URL exists and its status is "completed" or
        // "approved"; otherwise the locally uploaded file is used, and the result is null when
        // neither is available.
        return if (photoUrl != null && (profilePhoto.status == "completed" || profilePhoto.status == "approved")) {
            imageLoader.loadText(photoUrl)
        } else {
            if (driver.uploadedDriverAvatarPath != null) {
                // decodeFile returns null when the file is missing or cannot be decoded.
                BitmapFactory.decodeFile(driver.uploadedDriverAvatarPath)
            } else {
                null
            }
        }
    }

    
    open suspend fun submitDriverExperience(driverExperience: DriverExperience) : DriverExperience =
        submitDriverExperienceSuspendImpl(this, driverExperience)

    
    open suspend fun updatePinnedRoutePreferences(pinId: Int, addSaveFilter: AddSaveFilter) =
        updatePinnedRoutePreferencesSuspendImpl(this, pinId, addSaveFilter)

    
    open suspend fun updateTellaTecStatus(status: String): TellaTecStatusResponse =
        updateTellaTecStatusSuspendImpl(this, status)

    enum class EarningIntervalType {
        DAILY,
        WEEKLY,
        MONTHLY,
        ALL
    }
}
