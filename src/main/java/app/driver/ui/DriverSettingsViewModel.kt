package app.driver.ui

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import featureflag.FeatureFlagManager
import app.settings.AppConfig
import app.settings.LanguageManager
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DocumentType
import hk.zenrotec.gogodriver.data.driver.DriverSubscription
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.MemberType
import hk.zenrotec.gogodriver.data.driver.MembershipTier
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.InsuranceCompany
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import io.reactivex.subjects.BehaviorSubject
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.currency.CurrencyFormatter

class DriverSettingsViewModel(
    val settings: AppConfig,
    val driverRepository2: DriverRepository2,
    private val schedulerProvider: SchedulerProvider,
    val regionRepository2: RegionRepository2,
    val featureFlagManager: FeatureFlagManager,
    val configManager: LanguageManager,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    val name = ObservableField<String>()
    val idText = ObservableField<String>()
    val orderCapText = ObservableField<String>()
    val phoneNumber = ObservableField<String>()

    val birthday = ObservableField<String>()
    /**
     * Null when none of the driver's living regions is in the repository.
     */
    val policyHolder = ObservableField<Region?>()
    val addressProof = ObservableField<String>()
    val addressProofPending = ObservableBoolean()
    val driverLicense = ObservableField<String>()
    val driverLicenseExpiry = ObservableField<String>()
    val driverLicensePending = ObservableBoolean()
    val driverLicenseExpiryPending = ObservableBoolean()
    val vehicleLicenseExpiry = ObservableField<String>()
    val vehicleLicenseExpiryPending = ObservableBoolean()
    val insuranceCompany = ObservableField<String>()
    val insuranceNumber = ObservableField<String?>()
    val insuranceExpiry = ObservableField<String>()
    val insuranceCompanyPending = ObservableBoolean()
    val insuranceNumberPending = ObservableBoolean()
    val insuranceExpiryPending = ObservableBoolean()
    val bankAccountNumber = ObservableField<String?>()
    val bankAccountOwner = ObservableField<String?>()
    val bankName = ObservableField<String>()
    val bankBranchName = ObservableField<String>()
    val bankAccountNumberPending = ObservableBoolean()
    val bankAccountOwnerPending = ObservableBoolean()
    val bankNamePending = ObservableBoolean()
    val bankBranchNamePending = ObservableBoolean()
    val isLanguageEnglish = ObservableBoolean(settings.isHapticEnabled)
    // The vehicle's type (the profile's vehicle information).
    val serviceArea = ObservableField<VehicleType?>()
    val manufacturer = ObservableField<String>()
    val manufactureYear = ObservableField<String>()
    val licensePlate = ObservableField<String>()
    // The vehicle's remove-net choice (the profile, or the picker's result in AccountActivity).
    val selectedRegion = ObservableField<RemoveNet?>()
    val regionList = ObservableField<Bitmap?>()


    /**
     * A BehaviorSubject hands its latest value to each new subscriber and has none until the first
     * onNext.
     */
    val configSubject = BehaviorSubject.create<ServerConfig>()
    val driverSubject = BehaviorSubject.create<Driver>()
    // The current driver's subscription, following the driver, and whether there is one (the
    // account screen's membership section reads both).
    val subscription: StateFlow<DriverSubscription?> = CurrentDriver.driverFlow
        .map { it?.subscription }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CurrentDriver.driver?.subscription)
    val subscriptionActive: StateFlow<Boolean> = subscription
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, subscription.value != null)
    /**
     * No replay and one buffered slot that drops the oldest. tryEmit never fails, a slow collector
     * sees only the newest pending signal, and later collectors miss earlier ones.
     */
    val driverEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val regionSubject = BehaviorSubject.create<Region>()

    val regionEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val vehicleSubject = BehaviorSubject.create<List<VehicleInformation>>()

    val vehicleEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val insuranceSubject = BehaviorSubject.create<InsuranceCompany>()

    val insuranceEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val documentSubject = BehaviorSubject.create<DocumentType>()

    val documentEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val configEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // AccountActivity collects these three: finish the screen, show the chat-issue dialog, open the
    // regional form (AccountEventCollector kinds 0, 1, 2).
    val finishEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val dialogEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val stateEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // Emitted after a membership refresh has been reported (MembershipRefresher).
    val statusEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    
    /**
     * Formatted once, for an amount of 0 in the language current at construction.
     */
    val depositAmount = ObservableField(CurrencyFormatter.formatCurrency(configManager.language, 0.0))
    val needToShowDepositAmount = ObservableBoolean(false)
    val refreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val isDriver = ObservableBoolean()
    val isVanDriver = ObservableBoolean()
    /**
     * These flags copy settings once at construction, so later settings changes don't reach them.
     */
    // Whether the documents may be uploaded (set again from the verification status once the profile loads).
    val enableDocumentsUpload = ObservableBoolean(settings.isHttpsOnly)
    val isEmailVerified = ObservableBoolean(settings.isFavoriteEnabled)
    val isPhoneOnly = ObservableBoolean(settings.isMaintenanceMode)
    val isFreeTier = ObservableBoolean(settings.isAutoRefresh)
    val isPremium = ObservableBoolean(settings.isExperimentEnabled)
    val isCorporate = ObservableBoolean(settings.isNotificationsEnabled)
    val isAdminMode = ObservableBoolean(settings.isDarkModeEnabled)
    val isDebugLogging = ObservableBoolean(settings.isVipEnabled)
    val isGpsAllowed = ObservableBoolean(settings.isGpsEnabled)

    val flagDriverSubscription = ObservableBoolean(false)
    val hasMembershipTier = ObservableBoolean(false)
    val isDisabled = ObservableBoolean(false)
    val flagMembershipTier = ObservableBoolean(false)
    val membershipTier = ObservableField(MembershipTier.MEMBERSHIP_TIER_BRONZE)

    /**
     * Unlike the flows above, this one replays 1: a new collector immediately gets the last
     * emitted tier, and emitting still never suspends.
     */
    val membershipEvents = MutableSharedFlow<MembershipTier>(1, 0, BufferOverflow.DROP_OLDEST)

    val memberTypeEvents = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    val memberType = ObservableField(MemberType.MEMBER_TYPE_NORMAL)
    // The driver's subscription, as the profile fetch gives it.
    val pendingAction = ObservableField<DriverSubscription?>()
    val isBusy = ObservableBoolean(false)
    // Whether the driver is a supreme partner (DriverProfileBinder: from the membership tier
    // offline, from the member type online), and the subscription's remark shown while busy.
    val isSupremePartner = ObservableBoolean(false)
    val remarkText = ObservableField<String?>()
    val driverStatus = ObservableField<String?>()

    

    /**
     * Each call starts another coroutine in viewModelScope, cancelled when the view model is
     * cleared. Overlapping calls are not merged.
     */
    fun refreshData() {
        viewModelScope.launch {
            MembershipRefresher(this@DriverSettingsViewModel).execute()
        }
    }
    // Which sections of the account screen show (FragmentAccountBinding reads them): the market's
    // settings copied above (address proof: isGpsEnabled, as the upload form reads it; bank branch:
    // isHapticEnabled, off in Hong Kong like the bank form's branch flag; the rest in their order).
    val hasBankInfo = isEmailVerified
    val hasBankBranch = isLanguageEnglish
    val hasAddressProof = isGpsAllowed
    val hasLivingRegion = isPhoneOnly
    val hasVehicleInfo = isPremium
    val hasVehicleRegistrationInfo = isDebugLogging
    val hasVehicleLicenseInfo = isCorporate
    val hasVehicleManufacturerYear = isAdminMode
    val hasRemoveNetCapability = isFreeTier
}
