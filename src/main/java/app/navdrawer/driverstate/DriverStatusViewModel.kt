package app.navdrawer.driverstate

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import analytics.OrderAnalyticsTracker
import app.binding.BindingDispatcher
import app.dialog2.ChatErrorHandler
import app.driver.ui.NavigationItem
import app.settings.AppConfig
import app.tellatec.TellaTecHelper
import app.util4.getVersionName
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.MemberType
import hk.zenrotec.gogodriver.data.driver.MembershipTier
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

/**
 * The navigation drawer's view model (FragmentNavigationDrawerBinding's navigationHandler): the
 * driver's avatar, membership, online switch and the drawer entries' icons and visibility. The
 * watchers of this package keep the fields up to date while the drawer's view lives; the drawer
 * disposes this model with its view.
 */
class DriverStatusViewModel(
    context: Context,
    val driverRepository: DriverRepository2,
    val deliveryOrderRepository: DeliveryOrderRepository,
    val settings: AppConfig,
    schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    val scope: CoroutineScope,
    val analyticsTracker: OrderAnalyticsTracker,
) : Disposable {

    val resources: Resources = context.resources

    /** The drawer entry the driver picked; the drawer opens its screen. */
    val navigationEvents: PublishSubject<NavigationItem> = PublishSubject.create()

    /** The driver's status as the repository reports it, from the current one on. */
    val statusUpdates: Observable<DriverStatus> =
        driverRepository.getDriverStatusFlow().asObservable().subscribeOn(schedulerProvider.io())

    /** The online switch; turning it sends the new status (BindingDispatcher kind 22). */
    val driverActive = ObservableBoolean(CurrentDriver.driver?.status == DriverStatus.ONLINE)

    /** Whether the driver may go online / offline now. */
    val onlineEnabled = ObservableBoolean(true)
    val offlineEnabled = ObservableBoolean(true)

    val driverAvatar = ObservableField<Drawable>()
    val memberType = ObservableField<MemberType>()
    val membershipTier = ObservableField<MembershipTier>()
    val flagDriverSubscription = ObservableBoolean(false)
    val flagMembershipTier = ObservableBoolean(false)
    val isOaRosterVisible = ObservableBoolean(false)
    val contractOrderCount = ObservableInt(0)

    /** Entries for drivers (not courier-only accounts): contracted jobs and the ElneRo sticker. */
    val isDriver = ObservableBoolean(false)

    /** The driver has contracted jobs (contractOrderCount above zero). */
    val hasContractedJob = ObservableBoolean(false)
    val hasElneRo = ObservableBoolean(false)

    /** False for a courier-only account that is not verified yet: it sees no content entries. */
    val showToAccessForUnverifiedCourier = ObservableBoolean(true)

    /** Content pages (contracted jobs, ElneRo) open to verified accounts only. */
    val showToAccessContentPages = ObservableBoolean(false)

    /** Contact us opens the Intercom support chat. */
    val intercomEnabled = ObservableBoolean(true)

    val hideVersion = ObservableBoolean(false)
    private val versionLabel: String = context.getString(R.string.version_name_label, getVersionName(context))
    val versionText = ObservableField<String>(versionLabel)

    val accountDrawable = ObservableInt(R.drawable.ic_nav_account)
    val announcementsDrawable = ObservableInt(R.drawable.ic_nav_announcements)
    val contactUsDrawable = ObservableInt(R.drawable.ic_nav_contact_us)
    val contractedJobsDrawable = ObservableInt(R.drawable.ic_nav_contracted_jobs)
    val faqDrawable = ObservableInt(R.drawable.ic_nav_faq)
    val settingsDrawable = ObservableInt(R.drawable.ic_nav_settings)

    private val statusCallback = BindingDispatcher(this, 22)
    private val contractCountCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            hasContractedJob.set(contractOrderCount.get() > 0)
        }
    }
    private val jobs = ArrayList<Job>()
    private var disposed = false

    init {
        driverActive.addOnPropertyChangedCallback(statusCallback)
        contractOrderCount.addOnPropertyChangedCallback(contractCountCallback)
        jobs += scope.launch { DriverStatusWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { DriverStatusMirrorWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { CourierVerifiedWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { DriverVerifiedWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { DriverSubscriptionWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { MembershipTierWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { OaRosterWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { CurrentDriverWatcher(this@DriverStatusViewModel).run() }
        jobs += scope.launch { CurrentDriver.getDriverFlow().collect { applyDriver(it) } }
    }

    private fun applyDriver(driver: Driver?) {
        if (driver == null) return
        isDriver.set(driver.isDriver)
        hasElneRo.set(driver.sticker != null)
        showToAccessForUnverifiedCourier.set(!(driver.isCourierOnly && !driver.verified))
        showToAccessContentPages.set(driver.verified)
    }

    /** Reloads what the drawer shows on each visit: the contracted job count and the avatar. */
    fun refresh() {
        scope.launch { ContractJobsLoader(this@DriverStatusViewModel).run() }
        scope.launch { DriverAvatarLoader(this@DriverStatusViewModel).run() }
    }

    /** Switches the version label to the driver's id and phone number (for support) and back. */
    fun onVersionNameClicked() {
        if (versionText.get() == versionLabel) {
            versionText.set(TellaTecHelper.getDriverInfoMessage().first)
        } else {
            versionText.set(versionLabel)
        }
    }

    override fun dispose() {
        if (disposed) return
        disposed = true
        driverActive.removeOnPropertyChangedCallback(statusCallback)
        contractOrderCount.removeOnPropertyChangedCallback(contractCountCallback)
        jobs.forEach { it.cancel() }
        jobs.clear()
        navigationEvents.onComplete()
    }

    override fun isDisposed(): Boolean = disposed
}
