package app.driver.ui

import androidx.lifecycle.viewModelScope
import util.currency.CurrencyFormatter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Copies one profile fetch into the view model's observable fields; each field's "pending" status
 * sets its matching flag.
 */
class DriverProfileBinder(
    private val viewModel: DriverSettingsViewModel
) {
    suspend fun run() {
        val driver = viewModel.driverRepository2.retrieveProfileDetails()
        val settings = viewModel.settings
        val locale = viewModel.configManager.language
        val isOffline = viewModel.isOffline

        viewModel.accountName.set(driver.nickname)
        viewModel.vehicleNumber.set(driver.id.toString())
        viewModel.licenseNumber.set(driver.orderCap.toString())
        viewModel.insuranceNumber.set(driver.phoneNumber)
        viewModel.expiryDate.set(driver.dateOfBirth)

        viewModel.memberType.set(driver.memberType)
        viewModel.membershipTier.set(driver.membershipTier)

        // Offline, partner status comes from the membership tier; online, it comes from the member
        // type.
        viewModel.isSupremePartner.set(
            (isOffline.get() && driver.membershipTier.isSupremePartner) || (!isOffline.get() && driver.memberType.isSupremePartner)
        )

        viewModel.pendingAction.set(driver.subscription)

        val subscription = driver.subscription
        // A non-empty remark marks the view model busy and shows it; otherwise both are reset, so
        // an earlier remark does not linger.
        if (!subscription?.remark.isNullOrEmpty()) {
            viewModel.isBusy.set(true)
            viewModel.remarkText.set(subscription?.remark)
        } else {
            viewModel.isBusy.set(false)
            viewModel.remarkText.set("")
        }

        // A missing deposit is formatted as zero.
        viewModel.configValue.set(CurrencyFormatter.formatIntegerCurrency(locale, driver.paidDeposit ?: 0))
        viewModel.isLoading.set(settings.firebaseKey == "Hong Kong" && !driver.isCourierOnly)

        // Region loading runs in its own coroutine, so the remaining fields are set without
        // waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.LivingRegionsLoader(driver)
        }

        // Without a licence, the plate number and its flag keep their earlier values.
        driver.driverLicense?.let {
            viewModel.plateNumber.set(it.value)
            viewModel.isTermsChecked.set(it.status == "pending")
        }

        val licenseExpiryDate = driver.licenseExpiry?.value
        // Locale.US keeps the yyyy/MM/dd output independent of the device locale. A missing date
        // clears the field.
        licenseExpiryDate?.let {
            viewModel.vehicleMake.set(
                SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it)
            )
        } ?: run { viewModel.vehicleMake.set("") }

        viewModel.isSubscribed.set(driver.licenseExpiry?.status == "pending")

        driver.businessLicense?.licensePlateValueDate?.value?.let {
            viewModel.selectedVehicle.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it))
        } ?: run { viewModel.selectedVehicle.set("") }

        viewModel.isOnline.set(driver.businessLicense?.licensePlateValueDate?.status == "pending")

        viewModel.bankAccount.set(driver.vehicleRegistration?.insuranceCompanyName?.value)
        viewModel.isNotificationEnabled.set(driver.vehicleRegistration?.insuranceCompanyName?.status == "pending")

        viewModel.licenseExpiry.set(driver.vehicleRegistration?.insuranceNumber?.value)
        viewModel.isAutoAccept.set(driver.vehicleRegistration?.insuranceNumber?.status == "pending")

        driver.vehicleRegistration?.insuranceDueDate?.value?.let {
            viewModel.vehicleColor.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it))
        } ?: run { viewModel.vehicleColor.set("") }

        viewModel.isDarkMode.set(driver.vehicleRegistration?.insuranceDueDate?.status == "pending")

        // Both fields change only when an account number exists; otherwise they keep their earlier
        // values.
        driver.bankAccountInformation?.accountNumber?.let { accountInfo ->
            viewModel.statusMessage.set(driver.bankAccountInformation?.displayAccountNumber())
            viewModel.isLocationEnabled.set(accountInfo.status == "pending")
        }

        // The address proof is only shown when a licence expiry date is present.
        viewModel.email.set(if (licenseExpiryDate != null) driver.addressProof?.value else "")

        viewModel.isAgreed.set(driver.addressProof?.status == "pending")

        viewModel.errorMessage.set(driver.bankAccountInformation?.bankAccountName?.value)
        viewModel.isCameraEnabled.set(driver.bankAccountInformation?.bankAccountName?.status == "pending")

        viewModel.warningMessage.set(driver.bankAccountInformation?.bankName?.value)
        viewModel.isDebugMode.set(driver.bankAccountInformation?.bankName?.status == "pending")

        viewModel.infoMessage.set(driver.bankAccountInformation?.bankBranchName?.value)
        viewModel.isBiometricEnabled.set(driver.bankAccountInformation?.bankBranchName?.status == "pending")

        viewModel.serviceArea.set(driver.vehicleInformation?.type)
        viewModel.currentRegion.set(driver.vehicleInformation?.manufacturer)
        viewModel.nextRegion.set(driver.vehicleInformation?.vehicleYear)
        viewModel.previousRegion.set(driver.vehicleInformation?.licensePlate)
        viewModel.selectedRegion.set(driver.vehicleInformation?.removeNet)

        viewModel.hasError.set(driver.isDriver)
        viewModel.isSaving.set(driver.isVanDriver)
        viewModel.isVerified.set(settings.isHttpsOnly && driver.verificationStatus != "uploaded")

        // The tier update runs only offline for drivers who are not courier-only. In every other
        // case isFirstLaunch is cleared here.
        if (isOffline.get() && !driver.isCourierOnly) {
            viewModel.viewModelScope.launch {
                MembershipTierUpdater(viewModel, driver).execute()
            }
        } else {
            viewModel.isFirstLaunch.set(false)
        }
    }
}
