/*
 * Hosts the driver's landing screen. onCreate builds the dependency component, injects the fields,
 * and starts many coroutine collectors and Rx subscriptions. These turn navigationHandler's events
 * into fragment swaps in landingFrame, activity starts, dialogs, menu refreshes and badge changes.
 * Deep links in the launch intent, in onNewIntent, or from each refreshFlow emission are sent on
 * by handleDeepLink, which matches on the URI host prefix. Permission results (codes 1, 2, 4, 5)
 * and activity results (1222, 9842, 9385, 9386) are sent to the location service, driving mode or
 * the fragment in landingFrame. The toolbar helpers keep isDrawerEnabled, the home indicator and
 * navigationHandler.drawerEnabled in step.
 */
package hk.zenrotec.gogodriver.landing

import app.dialog.AlertBuilder
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import analytics.ChatInterfaceConnector
import analytics.OneTimeInitializer
import app.FieldsRepository
import app.dialog2.ChatErrorHandler
import app.core3.PlaceholderMarker
import app.delivery.orders.DeliveryOrderListViewModel
import app.filter.DaggerLandingComponent
import app.filter.LandingComponent
import events.EventBus
import app.binding2.DateHelpers.isSameDay
import helpers.openContentPage
import helpers.openFaq
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.ActivityLandingBinding
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.TopUpPackagesFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.elnero.StickerActivity
import app.order.item.DriverHomeViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util4.DeviceStateChecker
import app.landing.LandingNavigator
import landing.LandingViewModel
import app.landing.EndpointButtonController
import app.landing.Destination
import app.landing.TellaTecModeCheck
import app.landing.showDocumentExpiryAlertCoroutine
import app.landing.NetworkStateDetector2
import driver.pusher.PusherConnector2
import location.LocationWorkerState
import app.tellatec.TellaTecViewModel
import app.driver.coroutines.DrivingModeViewModel
import app.driver.coroutines.OrderListViewModel
import app.callbacks.LandingPermissionCallback
import app.landing.LocationEnhancementCheckJob
import app.landing.observeDriverModeUpdates
import app.landing.observeDriverOrderRequestUpdates
import app.landing.MessageFlowCollector
import app.landing.ViewStateFlowCollector
import app.landing.DeliveryFlowCollector
import app.landing.ChatFlowCollector
import app.landing.ChatMessageCollector
import app.landing.EpodOfflineChecker
import app.landing.OrderPusherCollectorJob
import app.landing.OrderStatusCollectorJob
import app.landing.launchWhenResumedCoroutine
import app.landing.CourierBlacklistUpdater
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import io.reactivex.rxkotlin.addTo
import app.util4.dpToPx
import app.util4.findRequiredViewById as findBadgeTarget
import app.util4.getAppPreferences
import app.util4.hasBackgroundLocationPermission90
import app.util4.hasFineLocationPermission
import app.util4.hasLocationPermission90
import app.util4.presentIntercomHome as openContactUs
import app.util4.openDeepLink
import util.openSupremePartner
import app.util4.requestLocationSettings
class LandingActivity : BaseActivity() {

    /**
     * Holds what setupObservers subscribes. setupObservers clears it first, so a second call
     * replaces the old subscriptions. clear() also disposes navigationHandler and deepLinkHandler,
     * which are added to this set. onDestroy disposes the set.
     */
    lateinit var disposablesForFeatureFlagModuleReady: CompositeDisposable
    /**
     * Built in onCreate from the application's component. It is also given to
     * deepLinkHandler.init, so it must exist before that call.
     */
    lateinit var landingComponent: LandingComponent
    /**
     * Set only when onCreateOptionsMenu inflates the assignment-mode menu. While it stays null,
     * onPrepareOptionsMenu hides nothing.
     */
    var optionsMenu: Menu? = null
    /**
     * Guards launchOrderRequest. While one openOrderRequest is still running, further calls return
     * at once instead of opening a second order.
     */
    var isOrderLaunching: Boolean = false
    /**
     * The isFromAssignment value of the last accepted launchOrderRequest call. The launched
     * coroutine reads it, not the argument.
     */
    var isOrderFromAssignment = false
    /**
     * Assigned by setContentView in onCreate. Every view lookup in this class goes through it.
     */
    lateinit var binding: ActivityLandingBinding

    /**
     * Source of the fragment, activity, dialog, endpoint and toolbar events, plus badge updates,
     * drawer-close requests and isOrderListMode. It is also bound to the layout as its
     * navigationHandler variable.
     */
    @Inject
    lateinit var navigationHandler: EndpointButtonController
    @Inject
    lateinit var orderRequestRepository2: OrderRequestRepository2
    @Inject
    lateinit var deliveryOrderRepository: DeliveryOrderRepository
    @Inject
    lateinit var fieldsRepository: FieldsRepository
    /**
     * Used here only to log a throwable from setupObservers, so that onCreate can carry on.
     */
    @Inject
    lateinit var crashReporter: ChatErrorHandler
    /**
     * setupObservers starts its worker in a coroutine once the observers are wired.
     */
    @Inject
    lateinit var locationTracker: LocationWorkerState
    @Inject
    lateinit var antiCheatDetector: DeviceStateChecker
    @Inject
    lateinit var epodSubmissionRepository: EpodSubmissionRepository
    /**
     * Initialised once at the end of onCreate through its OneTimeInitializer interface, with a
     * null argument.
     */
    @Inject
    lateinit var chatInterfaceConnector: ChatInterfaceConnector

    /** An injected marker with no state, as on VanPickOrderFragment (LandingActivityAction kind 5). */
    val testPatch = PlaceholderMarker()

    /**
     * Subscriptions that live as long as the activity: the start-up check, deepLinkHandler and the
     * trim-memory listener. They are disposed in onDestroy.
     */
    lateinit var disposables: CompositeDisposable

    /**
     * The view models are built lazily by viewModelFactory on first access. They are kept by the
     * activity's ViewModelStore, so they survive configuration changes.
     */
    val mainViewModel: LandingViewModel by viewModels { viewModelFactory }
    val tellaTecViewModel: TellaTecViewModel by viewModels { viewModelFactory }
    val drivingModeViewModel: DrivingModeViewModel by viewModels { viewModelFactory }
    val tutorialViewModel: DriverHomeViewModel by viewModels { viewModelFactory }
    val driverOrdersViewModel: OrderListViewModel by viewModels { viewModelFactory }
    /** The lazy behind landingViewModel, which app.util.MultiLambda (kind 19) reads as is. */
    val landingViewModelDelegate = viewModels<DeliveryOrderListViewModel> { viewModelFactory }
    val landingViewModel: DeliveryOrderListViewModel by landingViewModelDelegate

    /**
     * Decides whether the home button and the tabLogistics button open the drawer.
     * applyToolbarConfig, setToolbarTitle and setCustomToolbarView overwrite it.
     */
    var isDrawerEnabled = true
    /**
     * One badge per target view id. An entry exists only while its badge is shown, so a repeated
     * "visible" update for the same id makes no second badge.
     */
    private val badgeViews = linkedMapOf<Int, Badge>()

    /**
     * The home indicator used whenever the drawer is enabled. setCustomToolbar swaps in an arrow
     * when it is not.
     */
    @DrawableRes
    var defaultNavIcon = R.drawable.ic_menu_black_24dp

    // Single-slot event stream; the newest event replaces a pending one
    val refreshFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * The activity's intent, posted again by the order-assignment status card when its loading ends
     * (app.tellatec.TellaTecInfoUpdater) and set by its buttons (TellaTecClickListener).
     */
    val activityIntentEvent = MutableLiveData<Intent>()
    /**
     * Created with the activity itself. It still needs init(landingComponent) in onCreate before
     * it is used. It sits in both disposable sets, and it handles navigation instructions, chat
     * launch, driver and order updates, and opening the other screens.
     */
    val deepLinkHandler = LandingNavigator(this)
    /**
     * Called at the end of setupObservers so that the options menu is rebuilt once the observers
     * are in place.
     */
    val onFeatureFlagReady: () -> Unit = { invalidateOptionsMenu() }

    /**
     * Added to networkStateDetector's offline observable in setupObservers and removed in
     * onDestroy. Any change of that property rebuilds the options menu.
     */
    private val offlineStateCallback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // New sets on every create, so subscriptions from a destroyed instance are never mixed
        // with the new one.
        disposables = CompositeDisposable()
        disposablesForFeatureFlagModuleReady = CompositeDisposable()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)

        // Assumes the application object is a ZenroTecDriverApplication; its applicationComponent
        // is the parent of this screen's component.
        landingComponent = DaggerLandingComponent.builder()
            .appComponent((application as ZenroTecDriverApplication).applicationComponent)
            .build()
        // Must come before the first read of an @Inject field. Reading one earlier throws
        // UninitializedPropertyAccessException.
        landingComponent.inject(this)

        binding.navigationHandler = navigationHandler
        binding.offlineBannerHandler = networkStateDetector

        Single.just(true)
            .subscribe { isSafe ->
                if (!isSafe) finish()
            }.addTo(disposables)

        // Resets assignment mode on every create. onCreateOptionsMenu shows the piggyback menu
        // only after something sets this flag to true again.
        getAppPreferences(this).edit().putBoolean("is_order_assignment_mode", false).apply()
        setSupportActionBar(binding.landingToolbar)
        // The toolbar's menu button (tabLogistics, which also carries the unread-chat badge) opens the drawer, as home does.
        binding.landingToolbar.findViewById<View>(R.id.tabLogistics)?.setOnClickListener { if (isDrawerEnabled) binding.drawerLayout.open() }

        // The title is hidden, so screens that want text use the title passed to the toolbar
        // helpers or a custom view.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(defaultNavIcon)

        // Gives the navigator the component before it handles a navigation instruction, a chat
        // launch or a deep link.
        deepLinkHandler.init(landingComponent)

        // Only drivers flagged tellaTecDriver load the assignment status. A null current driver
        // skips it, as does the isDriver check below.
        if (CurrentDriver.getDriver()?.tellaTecDriver == true) {
            tellaTecViewModel.loadStatus()
        }

        // Ties the navigator's lifetime to the activity as well as to the feature-flag set.
        disposables.add(deepLinkHandler)

        if (CurrentDriver.getDriver()?.isDriver == true) {
            driverOrdersViewModel.start()
        }
        // Each collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        // Each one receives the activity and reads its public members.
        lifecycleScope.launch { observeDriverModeUpdates() }
        drivingModeViewModel.observeDrivingState()
        tellaTecViewModel.observeOrderAssignments()
        lifecycleScope.launch { observeDriverOrderRequestUpdates() }
        lifecycleScope.launch { MessageFlowCollector(this@LandingActivity)() }
        lifecycleScope.launch { ViewStateFlowCollector(this@LandingActivity)() }
        lifecycleScope.launch { DeliveryFlowCollector(this@LandingActivity)() }
        lifecycleScope.launch { ChatFlowCollector(this@LandingActivity)() }
        lifecycleScope.launch { ChatMessageCollector(this@LandingActivity)() }
        lifecycleScope.launch { EpodOfflineChecker(this@LandingActivity)() }
        // The launch intent's navigation instruction, or else the pick-up page that the bottom
        // navigation starts on (the assignment list or van pick, as TellaTecModeCheck decides), is
        // placed before the driver's mode is followed: the delivery list that deliveryEvents brings
        // (subscribed before the view model's driver flow starts) then comes after it.
        if (!deepLinkHandler.showNavigationInstruction(intent)) {
            lifecycleScope.launch { TellaTecModeCheck(deepLinkHandler, intent)() }
        }
        // The order-status, realtime order and courier blacklist jobs start after the mode and
        // navigation set-up above.
        lifecycleScope.launch { OrderStatusCollectorJob(this@LandingActivity).run() }
        lifecycleScope.launch { OrderPusherCollectorJob(this@LandingActivity).run() }
        lifecycleScope.launch { CourierBlacklistUpdater(this@LandingActivity)() }

        // A first-run flag. On the first launch it reads false, so isOrderCollected is false and
        // the flag is then written as true. Every later launch reads true.
        val preferences = getAppPreferences(this)
        val firstTimeSuccess =
            preferences.getBoolean("SHOW_DROPOFF_WRITTEN_5.83.0", false)

        // Set before start() so that the view model's first load already sees the value.
        landingViewModel.isOrderCollected = firstTimeSuccess
        landingViewModel.start()
        if (!firstTimeSuccess) {
            preferences.edit().putBoolean("SHOW_DROPOFF_WRITTEN_5.83.0", true)
                .apply()
        }
        // Every change of isOrderListMode rebuilds the options menu, because onCreateOptionsMenu
        // decides from that value.
        lifecycleScope.launch {
            navigationHandler.isOrderListMode.collect { invalidateOptionsMenu() }
        }
        // Each refreshFlow emission, which pendingActions also exposes, runs handleDeepLink again
        // on the current intent.
        lifecycleScope.launch {
            refreshFlow.collect { handleDeepLink() }
        }

        // defaultPage is read before the collector starts writing. showDefaultPage therefore gets
        // the saved page, or 0 when none was saved, and every later mode value becomes the next
        // launch's page.
        val pagePreferences = getAppPreferences(this)
        val defaultPage = pagePreferences.getInt("DEFAULT_PAGE", 0)
        lifecycleScope.launch {
            tutorialViewModel.modeFlow.collect {
                pagePreferences.edit().putInt("DEFAULT_PAGE", it).apply()
            }
        }
        tutorialViewModel.showDefaultPage(defaultPage)

        // A throwable from setupObservers is logged and swallowed. Subscriptions added before the
        // failure stay active, and the rest of onCreate still runs.
        try {
            setupObservers(savedInstanceState)
        } catch (e: Throwable) {
            crashReporter.logException(e)
        }

        // Each trim-memory signal rebuilds the options menu.
        ZenroTecDriverApplication.instance.trimMemorySubject
            .subscribe { invalidateOptionsMenu() }
            .addTo(disposables)
        (chatInterfaceConnector as OneTimeInitializer).initializeOnce(null)
        // A launch intent carrying this extra loads that order into the assignment view model.
        // Without the extra, nothing happens.
        val tellaTecOrderRequestUuid =
            this@LandingActivity.intent?.getStringExtra("order_assignment_order_request_uuid")
        if (tellaTecOrderRequestUuid != null) {
            tellaTecViewModel.loadOrder(
                tellaTecOrderRequestUuid
            )
        }
    }

    /**
     * Wires navigationHandler's streams to the screen, adds the drawer, and starts the driver,
     * location and order observers. onCreate calls it once, inside a try block.
     */
    fun setupObservers(savedInstanceState: Bundle?) {
        disposablesForFeatureFlagModuleReady.clear()
        // Each fragment event replaces the main frame. commitAllowingStateLoss lets an event that
        // arrives after onSaveInstanceState go through instead of throwing, though that change may
        // not be restored.
        navigationHandler.fragmentEvents
            .subscribe { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.landingFrame, fragment)
                    .commitAllowingStateLoss()
            }.addTo(disposablesForFeatureFlagModuleReady)
        navigationHandler.activityEvents
            .subscribe { startActivity(it) }
            .addTo(disposablesForFeatureFlagModuleReady)
        navigationHandler.dialogEvents
            .subscribe { it.show(supportFragmentManager, null) }
            .addTo(disposablesForFeatureFlagModuleReady)
        // Each endpoint value is cast to Destination and acts on the navigator. A value of another
        // type throws ClassCastException inside the subscriber.
        navigationHandler.endpointSubject
            .subscribe { (it as Destination).handle(deepLinkHandler) }
            .addTo(disposablesForFeatureFlagModuleReady)
        // Only this stream is moved to the UI scheduler before touching the menu.
        navigationHandler.toolbarEvents.observeOn(schedulerProvider.ui())
            .subscribe { invalidateOptionsMenu() }
            .addTo(disposablesForFeatureFlagModuleReady)
        // Disposing the set also disposes navigationHandler itself.
        disposablesForFeatureFlagModuleReady.add(navigationHandler)

        // After recreation the fragment manager restores the drawer fragment. Adding it only on a
        // fresh start avoids two of them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigation_drawer_container, NavigationDrawerFragment())
                .commitAllowingStateLoss()
        }
        // Each update is a view id and a visibility, passed on to setBadgeVisible.
        lifecycleScope.launch {
            navigationHandler.badgeUpdates.collect { (viewId, isVisible) ->
                setBadgeVisible(viewId, isVisible)
            }
        }
        // Any count above zero shows the ePOD submission fragment. replace keeps a single instance
        // in the container, even when counts keep arriving.
        lifecycleScope.launch {
            epodSubmissionRepository.pendingSubmissionCount.collect {
                if (it > 0) showEpodSubmissionFragment()
            }
        }

        // Reads the launch intent, so this must run after the intent is in place.
        deepLinkHandler.launchChatIfNeeded(intent)

        // The chat launcher is the landing navigator: inactive until the next resume.
        deepLinkHandler.active = false
        // The navigator is disposed with this set as well as with disposables.
        disposablesForFeatureFlagModuleReady.add(deepLinkHandler)
        onFeatureFlagReady()
        (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(offlineStateCallback)
        // A global refresh event closes the drawer.
        EventBus.refreshEvents.observeOn(schedulerProvider.ui())
            .subscribe { closeDrawer() }
            .addTo(disposablesForFeatureFlagModuleReady)
        // Every driver update checks again whether the payment alert is due.
        lifecycleScope.launch {
            deepLinkHandler.driverUpdates.collect { showPaymentExpiringAlert(it) }
        }
        // Once the driver is known, the server tells whether a document expires soon (the alert's buttons record that it was seen).
        lifecycleScope.launch { deepLinkHandler.driverUpdates.first(); showDocumentExpiryAlertCoroutine() }
        // Handles a deep link in the launch intent once the observers exist.
        handleDeepLink()
        lifecycleScope.launch { locationTracker.startWorker() }
        lifecycleScope.launch {
            navigationHandler.drawerCloseRequests.collect { closeDrawer() }
        }
        // Order updates are followed for as long as lifecycleScope lives.
        lifecycleScope.launch { deepLinkHandler.observeOrderUpdates() }
    }

    /**
     * Shows at most one payment-expiring alert per calendar day. The stored time -1 means none has
     * been shown yet.
     */
    fun showPaymentExpiringAlert(driver: Driver) {
        val preferences = getAppPreferences(this)
        val lastAlertTime = preferences.getLong("PREF_LAST_ALERT_TIME_PAYMENT_EXPIRING", -1L)
        val now = Calendar.getInstance()
        val lastAlert = Calendar.getInstance()
        lastAlert.timeInMillis = lastAlertTime
        // The alert is shown at most once a day
        if (lastAlertTime != -1L && isSameDay(lastAlert.time, now.time)) {
            return
        }
        // Only an active subscription is checked. Any other status neither stores nor clears the
        // time.
        if (driver.subscription?.status == "active") {
            // Looks for the first payment method that is both the default and expiring. Null
            // extras count as not matching.
            val expiringMethod = driver.stripeCustomer?.paymentMethods?.firstOrNull {
                it.extras?.default == true && it.extras?.isExpiring == true
            }
            if (expiringMethod != null) {
                // The time is stored before the dialog is built, so another driver update on the
                // same day returns early, even if this alert is dismissed.
                preferences.edit()
                    .putLong("PREF_LAST_ALERT_TIME_PAYMENT_EXPIRING", now.timeInMillis)
                    .apply()
                // The end date goes through toString() and must match the pattern
                // yyyy-MM-dd'T'HH:mm:ss; otherwise parse throws. It is parsed in the default
                // locale and time zone.
                val dateStr = driver.subscription?.currentPeriodEnd.toString()
                val periodEnd: Date =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateStr)
                val builder = AlertBuilder(getString(R.string.payment_expiring_title))
                builder.iconRes = R.drawable.ic_payment_warning
                // Reformatted as yyyy/MM/dd and put in place of the literal text "yyyy/mm/dd" in
                // the message string.
                val formattedDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(periodEnd)
                builder.setDescription(
                    getString(R.string.payment_expiring_message).replace("yyyy/mm/dd", formattedDate)
                )
                builder.setPositiveButton(getString(R.string.change_payment_method)) {
                    startActivity(Intent(this, AccountActivity::class.java))
                }
                builder.setNegativeButton(getString(R.string.later)) {}
                builder.build().show(supportFragmentManager, "payment_expiring_alert")
                return
            }
            // With no expiring default method, the stored time is removed. A method that starts
            // expiring later the same day can therefore still raise the alert.
            preferences.edit().remove("PREF_LAST_ALERT_TIME_PAYMENT_EXPIRING").apply()
        }
    }

    /**
     * The selection is stored first, so the order details opened next find it in the repository.
     */
    suspend fun selectOrder(order: DetailedOrder) {
        orderRequestRepository2.setSelectedOrder(order)
        deepLinkHandler.openOrderDetails(Bundle.EMPTY)
    }

    /**
     * replace means calling this again swaps in a new fragment rather than stacking a second one.
     */
    fun showEpodSubmissionFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.epod_submission_container, EpodSubmissionFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Works on optionsMenu, the menu kept by onCreateOptionsMenu, and hides its five items. When
     * optionsMenu is null, no item is touched.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        optionsMenu?.let {
            with(it) {
                findItem(R.id.menu_item_home_payment_change)?.isVisible = false
                findItem(R.id.menu_item_home_help)?.isVisible = false
                findItem(R.id.menu_item_home_chat)?.isVisible = false
                findItem(R.id.menu_item_no_orders)?.isVisible = false
                findItem(R.id.menu_item_history)?.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A menu appears only when the order-list mode is on and the assignment-mode preference is
     * true. Returning false in the other cases means no menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (navigationHandler.isOrderListMode.value == true) {
            if (getAppPreferences(this@LandingActivity).getBoolean("is_order_assignment_mode", false)) {
                optionsMenu = menu
                menuInflater.inflate(R.menu.menu_fragment_piggyback_pick_order, optionsMenu)
                // make this action show always
                optionsMenu?.setGroupVisible(R.id.group_action, true)
                super.onCreateOptionsMenu(menu)
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * On the van pick-order list, a visible tutorial takes the back press first. Otherwise the
     * back stack is popped, or the activity finishes with its transition.
     */
    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.landingFrame)
        var handled = false
        if (fragment is VanPickOrderFragment) {
            handled = dismissDrivingModeTutorial()
            // The `or` call runs dismissTrafficInfoTutorial even when the first tutorial was
            // dismissed. A single press can therefore close both overlays.
            handled = handled or dismissTrafficInfoTutorial()
        }

        if (!handled) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finishAfterTransition()
            }
        }
    }

    /**
     * Both disposable sets are disposed before super. The realtime connection is disconnected, the
     * offline callback removed, and this screen's feature-flag workflow dropped.
     */
    override fun onDestroy() {
        disposables.dispose()
        disposablesForFeatureFlagModuleReady.dispose()
        (pusher as PusherConnector2).disconnect()
        (networkStateDetector as NetworkStateDetector2).offline.removeOnPropertyChangedCallback(offlineStateCallback)
        featureFlagManager.workflows.remove("FEATURE_FLAG_WORKFLOW_LANDING")
        super.onDestroy()
    }

    /**
     * Up navigation follows exactly the same path as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With the drawer enabled, home opens the drawer. Otherwise, on the weekly statistics
            // fragment it navigates to 18, and on any other fragment it pops the back stack. Both
            // cases consume the event.
            android.R.id.home -> if (isDrawerEnabled) {
                binding.drawerLayout.open()
                return true
            }
            else {
                val fragment = supportFragmentManager.findFragmentById(R.id.landingFrame)
                if (fragment is DashboardStatisticsSelectedWeekFragment) {
                    deepLinkHandler.navigate(18)
                } else {
                    supportFragmentManager.popBackStack()
                }
                return true
            }

            // After the FAQ opens, the result still comes from super.
            R.id.menu_item_faq -> openFaq(this)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 1 comes from the location permission request built in onStart. 1222 is the
     * location-settings request, whose result is handled in onActivityResult.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // Without location permission, only the app-settings dialog is shown. Once it is
            // granted, the location-settings check starts, and its result comes back as 1222 in
            // onActivityResult.
            1 -> {
                if (!hasLocationPermission90()) {
                    val builder = AlertBuilder(getString(R.string.setting_location_alert))
                    builder.setPositiveButton(getString(R.string.go_to_settings)) {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    builder.build().showDialog(supportFragmentManager)
                    return
                }
                requestLocationSettings(locationUtil, 1222)

                // When background location is missing, the location service starts if Play
                // Services is available; otherwise the exit dialog shows. Only in this branch is
                // the progress dialog dismissed.
                if (!hasBackgroundLocationPermission90()) {
                    if (locationUtil.isGooglePlayServicesAvailable()) {
                        val onLocationReady = {
                            (application as ZenroTecDriverApplication).startLocationService()
                        }
                        lifecycleScope.launch {
                            onLocationReady()
                        }
                    } else {
                        showExitDialog()
                    }
                    progressDialogHolder?.dialog?.dismiss()
                }
            }

            2 -> {
                // A granted phone-state permission (TopUpController asks with code 2) retries the top-up
                // the controller kept, if the top-up screen is still current.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val packageFragment =
                        (supportFragmentManager.findFragmentById(R.id.landingFrame) as? TopUpPackagesFragment)
                    // The kept top-up is retried only while the top-up fragment is current and
                    // still attached to an activity.
                    packageFragment?.let {
                        it.activity?.let { activity ->
                            with(it.viewModel.alipayHandler) {
                                startTopUp(activity, pendingPackage, pendingCallback)
                            }
                        }
                    }
                }
            }

            // A grant switches driving mode on, but only if the van pick-order list is current. A
            // denial sends the driver to the app settings.
            4 -> {
                if (hasBackgroundLocationPermission90()) {
                    val fragment = supportFragmentManager.findFragmentById(R.id.landingFrame)
                    if (fragment is VanPickOrderFragment) {
                        lifecycleScope.launch { drivingModeViewModel.setDriving(true) }
                    }
                } else {
                    val builder = AlertBuilder(getString(R.string.setting_location_alert))
                    builder.setPositiveButton(getString(R.string.go_to_settings)) {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    builder.build().showDialog(supportFragmentManager)
                }
            }

            // With fine location granted, the location-settings check follows. Otherwise the
            // denial dialog shows.
            5 -> {
                if (hasFineLocationPermission()) {
                    requestLocationSettings(locationUtil, 1222)
                } else {
                    showLocationPermissionDeniedDialog()
                }
            }

            else -> Unit
        }
    }

    /** The runtime permissions the landing screen needs: location. */
    fun requiredPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Location is switched off (LandingActivityAction kind 7, the permission flow of onStart): ask
     * for the location settings; the result (1222) starts the location service.
     */
    fun proceed() {
        requestLocationSettings(locationUtil, 1222)
    }

    /**
     * Asks for location permission; the result (code 5) goes on to the location-settings check.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            5
        )
    }

    /**
     * Runs [onChecked] when background location is already granted; otherwise asks for it, and the
     * result (code 4) switches driving mode on.
     */
    fun requestBackgroundLocation(onChecked: () -> Unit) {
        if (hasBackgroundLocationPermission90()) {
            onChecked()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 4)
        }
    }

    /**
     * Background location is granted: driving mode is switched on while the van order list shows,
     * as after a granted request (code 4).
     */
    fun onLocationPermissionChecked() {
        withVanPickOrderFragment {
            lifecycleScope.launch { drivingModeViewModel.setDriving(true) }
        }
    }

    /**
     * Explains that location permission was denied; the app settings page is the only way on, as
     * in the permission results above.
     */
    fun showLocationPermissionDeniedDialog() {
        // The same settings dialog as in the permission results: its single button opens this
        // app's details page in the system settings.
        val builder = AlertBuilder(getString(R.string.setting_location_alert))
        builder.setPositiveButton(getString(R.string.go_to_settings)) {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            )
        }
        builder.build().showDialog(supportFragmentManager)
    }

    /**
     * setIntent comes before handleDeepLink, which reads getIntent(). Without it, the previous
     * intent's link would be handled again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (deepLinkHandler.showNavigationInstruction(intent)) {
            closeDrawer()
        }
        setIntent(intent)
        handleDeepLink()
    }

    /**
     * Closes the start drawer only when it is open, so calling it with the drawer closed does
     * nothing.
     */
    fun closeDrawer() {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Acts only on ACTION_VIEW intents with data. The URI host is matched by prefix, and the first
     * branch that matches wins.
     */
    fun handleDeepLink() {
        val action = intent?.action
        val data = intent?.data
        if (action == Intent.ACTION_VIEW && data != null) {
            val host = data.host
            val path = data.path
            // The order id is the last path segment: a path of "/a/b" gives "b".
            if (host != null && host.startsWith("order_request") && path != null) {
                val orderId = path.substringAfterLast('/')
                lifecycleScope.launch { launchOrderRequest(orderId, false) }
            } else if (host != null && host.startsWith("content_page") && path != null) {
                val contentPageId = path.substringAfterLast('/')
                val contentPageIntent = Intent(this, ContentPageActivity::class.java)
                contentPageIntent.putExtra("announcement_directly_show_content_page_key", true)
                contentPageIntent.putExtra("announcement_directly_show_content_page_key_id", contentPageId)
                startActivity(contentPageIntent)
            } else if (host != null && host.startsWith("delivery_order")) {
                // A delivery_order link without a uuid query parameter does nothing.
                val uuid = data.getQueryParameter("uuid")
                if (uuid != null) {
                    lifecycleScope.launch { deepLinkHandler.openDeliveryOrder(uuid) }
                }
            } else if (host != null && host.startsWith("transport_order")) {
                val uuid = data.getQueryParameter("uuid")
                // asap must be present. "true" gives true and any other value gives false, and
                // that value is passed as isFromAssignment. A missing asap or uuid does nothing.
                val isAsap = data.getQueryParameter("asap")?.equals("true")
                if (isAsap != null && uuid != null) {
                    if (isAsap) {
                        lifecycleScope.launch { launchOrderRequest(uuid, true) }
                    } else {
                        lifecycleScope.launch { launchOrderRequest(uuid, false) }
                    }
                }
            } else if (host != null && host.startsWith("wallet")) {
                lifecycleScope.launch { deepLinkHandler.openWallet() }
            } else if (host != null && host.startsWith("faq")) {
                openFaq(this)
            } else if (host != null && host.startsWith("announcement")) {
                openContentPage(this, "announcement")
            } else if (host != null && host.startsWith("promotion")) {
                openContentPage(this, "promotion")
            } else if (host != null && host.startsWith("supreme_partner")) {
                openSupremePartner(this)
            } else if (host != null && host.startsWith("contract_jobs")) {
                startActivity(Intent(this, ContractedOrderActivity::class.java))
            } else if (host != null && host.startsWith("my_account")) {
                startActivity(Intent(this, AccountActivity::class.java))
            } else if (host != null && host.startsWith("vehicle_sticker_verification")) {
                // The sticker screen opens only when the current driver needs a sticker. Otherwise
                // a dialog offers contact through openContactUs.
                if (CurrentDriver.getDriver()?.sticker?.isNeeded == true) {
                    startActivity(Intent(this, StickerActivity::class.java))
                } else {
                    val builder = AlertBuilder(getString(R.string.sticker_not_needed_title))
                    builder.setDescription(getString(R.string.sticker_not_needed_message))
                    builder.setPositiveButton(getString(R.string.contact_us)) {
                        openContactUs(this)
                    }
                    builder.setNegativeButton(getString(R.string.close)) {}
                    builder.build().showDialog(supportFragmentManager)
                }
            } else if (host != null && host.startsWith("partner_center")) {
                lifecycleScope.launch { deepLinkHandler.openPartnerCenter() }
            } else if (host != null && host.startsWith("top_up")) {
                lifecycleScope.launch { deepLinkHandler.openTopUp() }
            } else if (host != null && host.startsWith("contact_us_message")) {
                Intercom.client().displayMessageComposer()
            } else if (host != null && host.startsWith("contact_us")) {
                openContactUs(this)
            } else if (host != null && host.startsWith("messages")) {
                Intercom.client().present(IntercomSpace.Messages)
            } else if (host != null && host.startsWith("living_region")) {
                startActivity(Intent(this, LivingRegionChangeActivity::class.java))
            }
            // The drawer closes after any view link, even one whose host matched no branch.
            closeDrawer()
        }
    }

    /**
     * Visibility of the image decides. When it is shown, completion is stored in the "tutorial"
     * preferences, both views are hidden, and true is returned so back is consumed.
     */
    fun dismissDrivingModeTutorial(): Boolean {
        val ivDrivingModeTutorial = binding.ivDrivingModeTutorial
        val tvDrivingModeTutorial = binding.tvDrivingModeTutorial
        var dismissed = false
        if (ivDrivingModeTutorial.visibility == View.VISIBLE) {
            val sharedPreferences = getSharedPreferences("tutorial", MODE_PRIVATE)
            dismissed = true
            sharedPreferences?.edit()?.putBoolean("tutorial_driving_mode_done", true)?.apply()
            ivDrivingModeTutorial.visibility = View.GONE
            tvDrivingModeTutorial.visibility = View.GONE
        }
        return dismissed
    }

    /**
     * Same as the driving-mode tutorial, but dismissing it also asks the driving-mode view model
     * to show the next tutorial.
     */
    fun dismissTrafficInfoTutorial(): Boolean {
        val ivTrafficInfoArrowTutorial = binding.ivTrafficInfoArrowTutorial
        val tvTrafficInfoArrowTutorial = binding.tvTrafficInfoArrowTutorial
        var dismissed = false
        if (ivTrafficInfoArrowTutorial.visibility == View.VISIBLE) {
            val sharedPreferences = getSharedPreferences("tutorial", MODE_PRIVATE)
            dismissed = true
            sharedPreferences?.edit()?.putBoolean("tutorial_traffic_alert_arrow_done", true)?.apply()
            ivTrafficInfoArrowTutorial.visibility = View.GONE
            tvTrafficInfoArrowTutorial.visibility = View.GONE
            lifecycleScope.launch { drivingModeViewModel.showNextTutorial() }
        }
        return dismissed
    }

    /**
     * Runs function only when the main frame holds a VanPickOrderFragment. In any other case it
     * does nothing.
     */
    fun withVanPickOrderFragment(function: (VanPickOrderFragment) -> Unit) {
        val fragment = supportFragmentManager.findFragmentById(R.id.landingFrame)
        if (fragment is VanPickOrderFragment) {
            function(fragment)
        }
    }

    /**
     * A badge is made once per id. Hiding removes the entry and sets its number to 0, and a hide
     * for an id never shown does nothing.
     */
    fun setBadgeVisible(viewId: Int, isVisible: Boolean) {
        if (isVisible) {
            if (!badgeViews.containsKey(viewId)) {
                // In QBadgeView, -1 draws a dot without a number, placed at the target's top end
                // with the given offset.
                badgeViews[viewId] = QBadgeView(this)
                    .bindTarget(findBadgeTarget(viewId, this))
                    .setBadgeNumber(-1)
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setGravityOffset(30f, 5f, true)
            }
        } else {
            badgeViews.remove(viewId)?.setBadgeNumber(0)
        }
    }

    /**
     * Reads the driver again from the server (the driver-mode and order-assigned pushes call this)
     * and returns the status it now has.
     */
    suspend fun getDriverStatus(): DriverStatus = driverRepository2.retrieveProfileDetails().status

    /**
     * A call made while a previous launch is running is dropped. For example, two order links in
     * quick succession open only the first. The flag resets when openOrderRequest returns.
     */
    fun launchOrderRequest(orderID: String, isFromAssignment: Boolean) {
        if (isOrderLaunching) {
            return
        }
        isOrderFromAssignment = isFromAssignment
        isOrderLaunching = true
        lifecycleScope.launch {
            deepLinkHandler.openOrderRequest(orderID, isOrderFromAssignment)
            isOrderLaunching = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Location settings turned on start the location service. Declining them finishes the
            // activity.
            1222 -> if (resultCode == RESULT_OK) {
                (application as ZenroTecDriverApplication).startLocationService()
            } else if (resultCode == RESULT_CANCELED) {
                finish()
            }

            // A result code of 2 switches driving off when the view model waits for location
            // settings. Otherwise it reopens the assignment screen if that screen is shown.
            9842 -> if (resultCode == 2) {
                if (drivingModeViewModel.isWaitingLocationSettings) {
                    drivingModeViewModel.setDriving(false)
                } else if (deepLinkHandler.isTellaTecShown) {
                    lifecycleScope.launch { deepLinkHandler.openTellaTec() }
                }
            }

            // An accepted van order request clears the driving-mode request and hands the data to
            // the van list. A cancel during a driving-mode request switches both driving flags
            // off.
            9385 -> {
                if (resultCode == RESULT_OK && data != null) {
                    mainViewModel.isRequestingDrivingMode = false
                    withVanPickOrderFragment { it.onOrderRequestResult(data) }
                } else if (resultCode == RESULT_CANCELED && mainViewModel.isRequestingDrivingMode) {
                    mainViewModel.isRequestingDrivingMode = false
                    drivingModeViewModel.isDrivingModeOn.set(false)
                    drivingModeViewModel.isDrivingModeDisplayed.set(false)
                }
            }

            // A delivery order result reaches the delivery pick-order fragment only when that
            // fragment is current.
            9386 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val fragment = supportFragmentManager.findFragmentById(R.id.landingFrame)
                    if (fragment is DeliveryPickOrderFragment) {
                        fragment.onOrderRequestResult(data)
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null title removes the up button. A title resource shows the button and sets the title.
     * The icon, elevation and drawer state go on to setCustomToolbar.
     */
    fun applyToolbarConfig(
        actionBarIcon: Int?,
        title: Int?,
        drawerIsEnable: Boolean,
        appbarElevation: Float
    ) {
        isDrawerEnabled = drawerIsEnable

        if (title == null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(title)
        }

        setCustomToolbar(
            actionBarIcon, appbarElevation, drawerIsEnable
        )
    }

    /**
     * A non-null actionBarIcon is inflated as a layout and set as the custom view at full width.
     * Null turns the custom view off and hides the action bar. The elevation is converted from dp
     * to px.
     */
    fun setCustomToolbar(
        actionBarIcon: Int?,
        appbarElevation: Float,
        drawerIsEnable: Boolean,

        ) {
        if (actionBarIcon != null) {
            supportActionBar?.show()
            supportActionBar?.setDisplayShowCustomEnabled(true)
            supportActionBar?.setCustomView(layoutInflater.inflate(actionBarIcon, null, false), ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT))
        } else {
            supportActionBar?.setDisplayShowCustomEnabled(false)
            supportActionBar?.hide()
        }
        binding.landingAppbar.elevation = dpToPx(appbarElevation)
        // The home indicator is the menu icon while the drawer is enabled, or an arrow otherwise.
        // navigationHandler.drawerEnabled mirrors that state.
        supportActionBar?.setHomeAsUpIndicator(if (drawerIsEnable) defaultNavIcon else R.drawable.ic_arrow_white)
        navigationHandler.drawerEnabled.set(drawerIsEnable)
    }

    /**
     * Turns the drawer off and sets a text title. It calls setCustomToolbar with no layout, which
     * turns the custom view off and calls hide() on the action bar.
     */
    fun setToolbarTitle(
        title: String,
        appbarElevation: Float
    ) {
        isDrawerEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(title)
        setCustomToolbar(
            null, appbarElevation, false
        )
    }

    /**
     * Inflates layoutResId as the full-width custom view and returns its data binding, typed as T
     * by the caller. The result is null when there is no action bar. The drawer is enabled.
     */
    fun <T : ViewDataBinding> setCustomToolbarView(appbarElevation: Float, layoutResId: Int): T? {
        isDrawerEnabled = true
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(layoutInflater.inflate(layoutResId, null, false), ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT))
        val customViewBinding = supportActionBar?.customView?.let {
            DataBindingUtil.bind<T>(it)
        }
        binding.landingAppbar.elevation = dpToPx(appbarElevation)
        supportActionBar?.setHomeAsUpIndicator(defaultNavIcon)
        navigationHandler.drawerEnabled.set(true)
        return customViewBinding
    }

    /**
     * Each resume resumes the navigator and reconnects the realtime channel when it is offline. It
     * also resets the mover-quote phone-call flag to false.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch { deepLinkHandler.onResume() }
        if (!(pusher as PusherConnector2).isOnline) {
            (pusher as PusherConnector2).connect()
        }

        val editor = getAppPreferences(this).edit()
        editor.putBoolean("IS_MOVER_QUOTE_WAITING_PHONE_CALL_KEY", false)
        editor.apply()
    }

    /**
     * Each start runs the location check again. The callback's request code 1 matches the first
     * branch of onRequestPermissionsResult, and a granted permission starts the location service.
     */
    override fun onStart() {
        super.onStart()
        val onPermissionGranted = {
            (application as ZenroTecDriverApplication).startLocationService()
        }
        val permissionRequest = LandingPermissionCallback(1, this, onPermissionGranted, false)
        lifecycleScope.launch {
            LocationEnhancementCheckJob({ permissionRequest(it) }, this@LandingActivity).processResult()
        }
    }

    companion object {
        /** The order id that stands for "no order". */
        const val UNSET_ID = -1
    }

    /** The landing screen's driving-mode view model (LandingEventCollector: order details, matching). */
    val dashboardViewModel: DrivingModeViewModel get() = drivingModeViewModel

    /** A short vibration for a new order request (needs android.permission.VIBRATE). */
    fun vibrate() {
        // Returns quietly when no vibrator service is available.
        val vibrator = getSystemService(android.content.Context.VIBRATOR_SERVICE) as? android.os.Vibrator ?: return
        // From API 26 the effect form is used. Both paths vibrate for 500 ms.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(500L, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(500L)
        }
    }

    /** The order-assignment view model, under the name app.landing's collectors and actions read it. */
    val assignmentViewModel: TellaTecViewModel get() = tellaTecViewModel

    /** The app's language settings (showDocumentExpiryAlertCoroutine picks the HK dialog by their country). */
    val configManager: app.settings.ConfigManager get() = ZenroTecDriverApplication.instance.configManager

    /** The landing screen's pending actions (PendingEmitJob): each emission handles the intent's deep link again. */
    val pendingActions: MutableSharedFlow<Unit> get() = refreshFlow

    /** Whether the screen waits for an assigned order; an assigned order (LandingEventCollector kind 11) clears it. */
    var awaitingOrder = false

    /** Whether the assigned order came through the realtime channel ("pusher") rather than a push message ("fcm"). */
    var orderFromPusher = false

    /**
     * While the screen is resumed, app.landing's launchWhenResumedCoroutine runs the first commit's
     * LaunchLandingJobsAction: the realtime channel's auto-picked, participation and matching-failed
     * updates and the driving-mode view model's loaded orders go to LandingEventCollector (kinds 2-5).
     */
    init {
        // lifecycleScope exists from construction, so this launch starts before onCreate and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch { launchWhenResumedCoroutine() }
    }

    /**
     * The van pick-order list's event for the landing screen (PickOrderCollector kind 5): a claim
     * failed because the order needs a premium van (OrderListViewModel.requestFlow); the screen
     * opens the supreme-partner page, the membership that such orders ask for.
     */
    fun handleOrderListEvent() {
        openSupremePartner(this)
    }
}
