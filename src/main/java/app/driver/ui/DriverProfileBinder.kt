/*
 * Fetches the driver's profile and copies its fields into the view model's observable properties
 * so the settings screen's bindings refresh. Document fields are paired with a Pending flag that
 * is true only when that field's status equals "pending". Dates are written as yyyy/MM/dd in the
 * US locale, and a missing date becomes an empty string. Loading living regions and, when the tier
 * flag is on, the membership tier update are launched on viewModelScope without waiting, so they
 * may finish after run returns.
 */
package app.driver.ui

import androidx.lifecycle.viewModelScope
import util.currency.CurrencyFormatter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class DriverProfileBinder(
    private val viewModel: DriverSettingsViewModel
) {
    suspend fun run() {
        // Nothing is bound until this fetch returns, and there is no catch here, so a failure goes
        // to the caller with every field left unchanged.
        val driver = viewModel.driverRepository2.retrieveProfileDetails()
        val settings = viewModel.settings
        val locale = viewModel.configManager.language
        val flagMembershipTier = viewModel.flagMembershipTier

        viewModel.name.set(driver.nickname)
        viewModel.idText.set(driver.id.toString())
        viewModel.orderCapText.set(driver.orderCap.toString())
        viewModel.phoneNumber.set(driver.phoneNumber)
        viewModel.birthday.set(driver.dateOfBirth)

        viewModel.memberType.set(driver.memberType)
        viewModel.membershipTier.set(driver.membershipTier)

        // Uses membershipTier when the tier flag is on and memberType when it is off. For example,
        // with the flag off and memberType supreme, the result is true whatever membershipTier
        // holds.
        viewModel.isSupremePartner.set(
            (flagMembershipTier.get() && driver.membershipTier.isSupremePartner) || (!flagMembershipTier.get() && driver.memberType.isSupremePartner)
        )

        viewModel.pendingAction.set(driver.subscription)

        val subscription = driver.subscription
        // A null subscription, or a null or empty remark, clears the busy flag and sets remarkText
        // to an empty string rather than null.
        if (!subscription?.remark.isNullOrEmpty()) {
            viewModel.isBusy.set(true)
            viewModel.remarkText.set(subscription?.remark)
        } else {
            viewModel.isBusy.set(false)
            viewModel.remarkText.set("")
        }

        // A null paidDeposit is formatted as 0 in the configured language.
        viewModel.depositAmount.set(CurrencyFormatter.formatIntegerCurrency(locale, driver.paidDeposit ?: 0))
        // Matches only the exact string "Hong Kong", and the value is always hidden for
        // courier-only drivers.
        viewModel.needToShowDepositAmount.set(settings.firebaseKey == "Hong Kong" && !driver.isCourierOnly)

        // This runs at the same time as the bindings below, so region data may arrive after run
        // returns.
        viewModel.viewModelScope.launch {
            viewModel.LivingRegionsLoader(driver)
        }

        // Unlike the date fields, a null driverLicense leaves both fields at their previous values
        // instead of clearing them.
        driver.driverLicense?.let {
            viewModel.driverLicense.set(it.value)
            viewModel.driverLicensePending.set(it.status == "pending")
        }

        // Kept in a variable because it also decides, further down, whether the address proof is
        // shown.
        val licenseExpiryDate = driver.licenseExpiry?.value
        licenseExpiryDate?.let {
            // A new SimpleDateFormat is created for each call, so no formatter is shared between
            // coroutines.
            viewModel.driverLicenseExpiry.set(
                SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it)
            )
        } ?: run { viewModel.driverLicenseExpiry.set("") }

        viewModel.driverLicenseExpiryPending.set(driver.licenseExpiry?.status == "pending")

        driver.businessLicense?.licensePlateValueDate?.value?.let {
            viewModel.vehicleLicenseExpiry.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it))
        } ?: run { viewModel.vehicleLicenseExpiry.set("") }

        viewModel.vehicleLicenseExpiryPending.set(driver.businessLicense?.licensePlateValueDate?.status == "pending")

        viewModel.insuranceCompany.set(driver.vehicleRegistration?.insuranceCompanyName?.value)
        viewModel.insuranceCompanyPending.set(driver.vehicleRegistration?.insuranceCompanyName?.status == "pending")

        viewModel.insuranceNumber.set(driver.vehicleRegistration?.insuranceNumber?.value)
        viewModel.insuranceNumberPending.set(driver.vehicleRegistration?.insuranceNumber?.status == "pending")

        driver.vehicleRegistration?.insuranceDueDate?.value?.let {
            viewModel.insuranceExpiry.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it))
        } ?: run { viewModel.insuranceExpiry.set("") }

        viewModel.insuranceExpiryPending.set(driver.vehicleRegistration?.insuranceDueDate?.status == "pending")

        // As with driverLicense, a missing account number leaves the previous number and pending
        // flag in place. The shown text comes from displayAccountNumber(), while the pending
        // status comes from accountNumber.
        driver.bankAccountInformation?.accountNumber?.let { accountInfo ->
            viewModel.bankAccountNumber.set(driver.bankAccountInformation?.displayAccountNumber())
            viewModel.bankAccountNumberPending.set(accountInfo.status == "pending")
        }

        // The address proof is only shown when a licence expiry date is present.
        viewModel.addressProof.set(if (licenseExpiryDate != null) driver.addressProof?.value else "")

        viewModel.addressProofPending.set(driver.addressProof?.status == "pending")

        viewModel.bankAccountOwner.set(driver.bankAccountInformation?.bankAccountName?.value)
        viewModel.bankAccountOwnerPending.set(driver.bankAccountInformation?.bankAccountName?.status == "pending")

        viewModel.bankName.set(driver.bankAccountInformation?.bankName?.value)
        viewModel.bankNamePending.set(driver.bankAccountInformation?.bankName?.status == "pending")

        viewModel.bankBranchName.set(driver.bankAccountInformation?.bankBranchName?.value)
        viewModel.bankBranchNamePending.set(driver.bankAccountInformation?.bankBranchName?.status == "pending")

        viewModel.serviceArea.set(driver.vehicleInformation?.type)
        viewModel.manufacturer.set(driver.vehicleInformation?.manufacturer)
        viewModel.manufactureYear.set(driver.vehicleInformation?.vehicleYear)
        viewModel.licensePlate.set(driver.vehicleInformation?.licensePlate)
        viewModel.selectedRegion.set(driver.vehicleInformation?.removeNet)

        viewModel.isDriver.set(driver.isDriver)
        viewModel.isVanDriver.set(driver.isVanDriver)
        // Uploads stay off whenever settings.isHttpsOnly is false, and also once the verification
        // status is "uploaded".
        viewModel.enableDocumentsUpload.set(settings.isHttpsOnly && driver.verificationStatus != "uploaded")

        // The tier update runs only offline for drivers who are not courier-only. In every other
        // case hasMembershipTier is cleared here.
        if (flagMembershipTier.get() && !driver.isCourierOnly) {
            // In this branch hasMembershipTier is not set here, so its value depends on
            // MembershipTierUpdater finishing later.
            viewModel.viewModelScope.launch {
                MembershipTierUpdater(viewModel, driver).execute()
            }
        } else {
            viewModel.hasMembershipTier.set(false)
        }
    }
}
