/*
 * Holds the bindable state of the driver documents screen. loadDriverProfile fetches the profile
 * from DriverRepository2 and copies each document's status text and expiry date into the
 * observable fields. The three upload-row flags are fixed when the view model is built. The tap
 * flows are separate event channels that replay nothing.
 */
package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.settings.AppConfig
import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DriverProfileViewModel2 constructor(
    settings: AppConfig,
    driverRepository2: DriverRepository2,
) : DisposableViewModel() {
    private val driverRepository = driverRepository2
    /**
     * No replay and a buffer of one that drops the oldest: tryEmit always succeeds, a late
     * collector sees no earlier taps, and with a slow collector only the latest pending tap is
     * kept.
     */
    val driverLicenseTaps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val bankAccountTaps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val vehicleInsuranceTaps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val vehicleLicenseTaps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val addressProofTaps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The documents screen (FragmentUploadDocumentBinding): each document's status, its expiry
    // date, and which upload rows show.
    @JvmField val licenseVerified: ObservableField<String?> = ObservableField()
    @JvmField val bankAccountVerified: ObservableField<String?> = ObservableField()
    @JvmField val vehicleInsuranceVerified: ObservableField<String?> = ObservableField()
    @JvmField val vehicleLicenseVerified: ObservableField<String?> = ObservableField()
    @JvmField val addressProofVerified: ObservableField<String?> = ObservableField()
    @JvmField val licenseExpiry: ObservableField<Date?> = ObservableField()
    @JvmField val vehicleInsuranceExpiry: ObservableField<Date?> = ObservableField()
    @JvmField val vehicleLicenseExpiry: ObservableField<Date?> = ObservableField()
    /**
     * Each flag is computed once here from one AppConfig setting and whether the current driver
     * has isDriver true; with no current driver at construction the flag is false.
     */
    @JvmField val hasVehicleLicenseUpload: ObservableBoolean = ObservableBoolean(settings.isKycRequired() && CurrentDriver.getDriver()?.isDriver == true)
    @JvmField val hasVehicleInsuranceUpload: ObservableBoolean = ObservableBoolean(settings.isBiometricEnabled() && CurrentDriver.getDriver()?.isDriver == true)
    @JvmField val hasAddressProofUpload: ObservableBoolean = ObservableBoolean(settings.isGpsEnabled() && CurrentDriver.getDriver()?.isDriver == true)

    /**
     * Suspends on the repository call; if it throws, no field is set and the exception reaches the
     * caller.
     */
    suspend fun loadDriverProfile() {
        val driver = driverRepository.retrieveProfileDetails()
        licenseVerified.set(driver.licenseStatus())
        bankAccountVerified.set(driver.bankAccountInformationStatus())
        vehicleInsuranceVerified.set(driver.vehicleInsuranceStatus())
        vehicleLicenseVerified.set(driver.vehicleLicenseStatus())
        addressProofVerified.set(driver.addressProofStatus())

        // Each expiry is null whenever its nested object or value is missing, and setting null
        // replaces any date shown before.
        licenseExpiry.set(driver.licenseExpiry?.value)
        this.vehicleLicenseExpiry.set(driver.businessLicense?.licensePlateValueDate?.value)
        this.vehicleInsuranceExpiry.set(driver.vehicleRegistration?.insuranceDueDate?.value)
    }
}
