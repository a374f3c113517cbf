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
     * Replay 0, buffer 1, DROP_OLDEST: emit never suspends, and signals sent before the collector
     * catches up merge into one. Signals sent while nobody collects are lost.
     */
    val pendingLicenseFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pendingInsuranceFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pendingVehicleFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pendingProfileFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pendingBankFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val licenseStatus: ObservableField<String?> = ObservableField()
    val bankAccountStatus: ObservableField<String?> = ObservableField()
    val vehicleInsuranceStatus: ObservableField<String?> = ObservableField()
    val vehicleLicenseStatus: ObservableField<String?> = ObservableField()
    val addressProofStatus: ObservableField<String?> = ObservableField()
    val licenseExpiryDate: ObservableField<Date?> = ObservableField()
    val insuranceDueDate: ObservableField<Date?> = ObservableField()
    val licensePlateValueDate: ObservableField<Date?> = ObservableField()
    /**
     * Evaluated once at construction. All three flags stay false when there is no current driver,
     * and they do not follow later driver changes.
     */
    val driverFlagA: ObservableBoolean = ObservableBoolean(settings.isKycRequired() && CurrentDriver.getDriver()?.isDriver == true)
    val driverFlagB: ObservableBoolean = ObservableBoolean(settings.isBiometricEnabled() && CurrentDriver.getDriver()?.isDriver == true)
    val driverFlagC: ObservableBoolean = ObservableBoolean(settings.isGpsEnabled() && CurrentDriver.getDriver()?.isDriver == true)

    suspend fun loadDriverProfile() {
        // If this throws, every field keeps its previous value.
        val driver = driverRepository.retrieveProfileDetails()
        licenseStatus.set(driver.licenseStatus())
        bankAccountStatus.set(driver.bankAccountInformationStatus())
        vehicleInsuranceStatus.set(driver.vehicleInsuranceStatus())
        vehicleLicenseStatus.set(driver.vehicleLicenseStatus())
        addressProofStatus.set(driver.addressProofStatus())

        // A missing nested object sets null, which clears any date shown before.
        licenseExpiryDate.set(driver.licenseExpiry?.value)
        this.licensePlateValueDate.set(driver.businessLicense?.licensePlateValueDate?.value)
        this.insuranceDueDate.set(driver.vehicleRegistration?.insuranceDueDate?.value)
    }
}
