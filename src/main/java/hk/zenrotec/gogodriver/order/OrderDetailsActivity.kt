/*
 * Shows one order's details screen and drives everything shown over it. onCreate fills the
 * inherited dependencies from the application component, chooses which order to load from the
 * intent extras or the saved state, and starts many lifecycle-scoped coroutines that turn view
 * model flows into screen changes. Overlay screens (price page, price amendment, number-list
 * amendment, delivery confirmation, rating) go into the order_frame container, mostly with a
 * back-stack entry. onBackPressed looks at the fragment on top of order_frame and, for the editing
 * screens, compares current values with their starting values before letting the driver leave. The
 * companion object holds helpers that take the activity as a parameter.
 */
package hk.zenrotec.gogodriver.order

import app.dialog.AlertBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import analytics.ChatInterfaceConnector
import analytics.OneTimeInitializer
import app.binding.DispatchingClickListener
import app.core3.AppComponent as AppComponentImpl
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.ActivityOrderDetailsBinding
import hk.zenrotec.gogodriver.databinding.DialogSendQuoteBinding
import hk.zenrotec.gogodriver.databinding.PriceBreakdownItemBinding
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listbinding.LinearSheetBinding
import navigation.NavigationViewModel
import app.order.ui.OrderViewModel2
import app.order.ui.updateMenuVisibility
import app.order.ui.ActivityChatJob
import app.confirmdelivery.ConfirmDeliveryViewModel
import app.order.ui.EpodSubmitViewModel
import collectpayment.CollectPaymentViewModel
import orderdetails.DialogEventCollector
import app.order.ui.OrderDetailsNavAction
import app.order.ui.OrderSelectLoader
import app.order.ui.menuItemSelected
import orderdetails.NavigationEventCollector
import app.order.ui.loadOrder
import orderdetails.OrderActionsViewModel
import app.order.ui.sendOrderReceived
import app.order.ui.OrderDetailsAction
import app.order.ui.OrderDetailsClickListener
import app.order.ui.ComponentHolder
import app.order.ui.collectOrderDetailsEvents
import app.order.ui.lifecycleResumed
import app.order.ui.PriceViewModel
import orderdetails.OrderProgressViewModel
import app.order.ui.OrderDetailsChangeCallback
import app.order.ui.OrderDetailsRefresher
import orderdetails.OrderResourcesCollector
import orderdetails.OrderStatusCollector
import orderdetails.OrderStatusEventCollector
import orderdetails.PendingActionJob
import app.order.ui.AmendmentUpdateEventsCollector
import app.order.ui.collectAmendmentSelections
import app.order.ui.collectMiscSelections
import app.order.ui.collectPriceBreakdown
import app.order.ui.priceBreakdownActivityCollector
import app.order.ui.priceBreakdownFragmentCollector
import orderdetails.ProgressEventCollector
import orderdetails.SelectedOrderCollector
import orderdetails.ToolbarTitleCollector
import priceamendment.AmendmentListViewModel
import app.order.amendment.AmendmentViewModel
import app.order.amendment.OrderAmendmentViewModel
import app.order.amendment.AmendmentConfig
import module.ComponentProviders
import app.dialog.sheet.AppBottomSheet
import sheetbinding.CardSheetBinding
import sheetbinding.HeaderSheetBinding
import app.order.history.OrderComparator2
import state.ValueHolder
import tooltip.TooltipBuilder
import app.util4.getAppPreferences
import app.util4.getCachedDrawable
import androidx.activity.viewModels
import app.core3.AppComponent
import app.order.ui.IndexedDataSource

/**
 * A BaseActivity whose inherited dependency fields are assigned by hand at the start of onCreate,
 * so nothing that reads them or any view model may run before that block.
 */
class OrderDetailsActivity : BaseActivity() {

    /** The current instance of options menu. */
    var optionsMenu: Menu? = null

    /** Order id transferred to this Activity. */
    var orderId: Int? = null

    /** Flag to record if the order is accepted by driving mode. */
    var acceptedByDrivingMode = false
    /**
     * Read in onCreate from the "is_order_assignment_mode" preference (false when absent); when
     * true the content is hidden and the new-job sound plays, and the value is copied into
     * activeOrderStatusViewModel.
     */
    var isTellaTecMode = false
    /**
     * Read in onCreate from the "order_assignment_interval" preference, 0 when the key is absent.
     */
    var tellaTecInterval = 0

    var pollingDisposable: Disposable? = null
    var infoSheetDialog: AppBottomSheet? = null

    /**
     * Set as the first step of onCreate; showSnackBar and anything else touching the layout throws
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var binding: ActivityOrderDetailsBinding

    /** Tutorial step view. */
    var tutorialView: TooltipBuilder? = null

    /**
     * Volatile, so a write on one thread is seen by reads on any other thread without extra
     * locking.
     */
    @Volatile
    var isChatVisible: Boolean = false

    /**
     * Built in onCreate around the application's component; its component is cast to AppComponent
     * to fill the dependency fields.
     */
    lateinit var orderComponent: ComponentHolder

    /**
     * onResume dismisses the previous sheet before storing a new one, so this holds at most the
     * latest quote sheet.
     */
    var sendQuoteDialog: AppBottomSheet? = null

    /**
     * Kept so onDestroy can remove exactly the callback added in onCreate; the view model outlives
     * a recreated activity, and the callback is built with this activity instance.
     */
    private var orderStatusCallback: OrderDetailsChangeCallback? = null

    /**
     * Marked for injection but assigned directly from the app component in onCreate, like the two
     * fields below.
     */
    @Inject
    lateinit var orderRequestRepository2: OrderRequestRepository2

    @Inject
    lateinit var serverConfigConnector: ServerConfigConnector2

    @Inject
    lateinit var chatinterfaceConnector: ChatInterfaceConnector

    /**
     * Cleared in onDestroy; clear disposes every held subscription while leaving the container
     * usable.
     */
    val disposables = CompositeDisposable()

    /**
     * Every view model here is resolved lazily through viewModelFactory on first access, so none
     * may be read before onCreate assigns that factory; all are activity scoped and shared with
     * the fragments over this screen.
     */
    val orderDetailsViewModel: PriceViewModel by viewModels { viewModelFactory }

    private val confirmDeliveryViewModel: ConfirmDeliveryViewModel by viewModels { viewModelFactory }

    /**
     * Order update ViewModel
     */
    val activeOrderStatusViewModel: OrderViewModel2 by viewModels { viewModelFactory }

    /**
     * Its showOrderActions value decides the options group visibility in onCreateOptionsMenu and
     * onPrepareOptionsMenu.
     */
    val orderActionsViewModel: OrderActionsViewModel by viewModels { viewModelFactory }

    private val orderProgressViewModel: OrderProgressViewModel by viewModels { viewModelFactory }

    /**
     * Supplies isSupportMode for the menu and the tab flow read by collectPages.
     */
    val navigationViewModel: NavigationViewModel by viewModels { viewModelFactory }

    /**
     * Holds baseAmendment, amendment and originalAmendment, which onBackPressed compares to decide
     * whether leaving a price screen discards edits.
     */
    val orderPriceAmendmentViewModel: OrderAmendmentViewModel by viewModels { viewModelFactory }

    /**
     * The payment view model as its lazy, shared by the collect-payment screens over this activity
     * (CompleteOrderManuallyDialog reads it through SwitchedInvoker kind 20).
     */
    val orderStatusViewModel: Lazy<CollectPaymentViewModel> = viewModels { viewModelFactory }

    /**
     * Supplies countsByItem and itemModels for the number-list back check in onBackPressed.
     */
    private val numberListViewModel: AmendmentViewModel by viewModels { viewModelFactory }

    /**
     * The confirm-delivery screen's submission view model as its lazy; activity scoped, so it is the
     * instance TransportOrderConfirmDeliveryFragment holds as signatureViewModel (OrderDetailsAction
     * kind 9 resets it when the driver leaves that screen).
     */
    @JvmField
    val epodSubmitViewModelLazy: Lazy<EpodSubmitViewModel> = viewModels { viewModelFactory }

    val valueHolder = ValueHolder(1)

    val amendmentListViewModel: AmendmentListViewModel by viewModels { viewModelFactory }

    /**
     * No replay and one buffered slot with DROP_OLDEST: tryEmit never suspends or fails, a burst
     * of requests while the collector is busy collapses into one pending refresh, and emissions
     * with no subscriber are lost.
     */
    val refreshRequests = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * The price breakdown's dialog requests, relayed here from the unified price fragment
     * (priceBreakdownFragmentCollector); buffered like [refreshRequests].
     */
    val dialogEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters below: the binding, then the dependency fields (viewModelFactory among
        // them), then anything that touches a view model.
        super.onCreate(savedInstanceState)

        // Data binding inflates activity_order_details and sets it as the content view in one
        // call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        orderComponent = ComponentHolder((application as ZenroTecDriverApplication).applicationComponent)

        // Field injection from the order component
        val appComponent = orderComponent.component as AppComponent
        // Each non-null assertion throws NullPointerException right here if the component returns
        // null, so a missing dependency stops onCreate instead of failing later.
        driverRepository2 = appComponent.driverRepository!!
        pusher = appComponent.pusherConnector!!
        schedulerProvider = appComponent.schedulerProvider!!
        autoDetector = appComponent.analyticsTracker!!
        locationUtil = appComponent.locationProvider()!!
        chatConnector = appComponent.chatInterfaceConnector!!
        networkStateDetector = appComponent.networkMonitor()!!
        localeManager = appComponent.localeManager!!
        driverRuntime = appComponent.locationTracker!!
        firebasePerformanceTraceConnector = appComponent.performanceTrace!!
        exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
        featureFlagManager = appComponent.userSession!!
        intercomConnector = appComponent.intercomConnector!!
        dataAnalyticsConnector = appComponent.crashReporter!!
        // Must be assigned before the first view model access just below; every viewModels lazy in
        // this class reads it then.
        viewModelFactory = appComponent.viewModelFactory()!!
        settings = appComponent.appSettings!!
        orderRequestRepository2 = appComponent.orderRequestRepository2()!!
        serverConfigConnector = appComponent.serverConfigConnector!!
        // The results of these two provider calls are discarded; the assertions still make
        // onCreate fail if either provider yields null.
        appComponent.clockProvider.get()!!
        appComponent.sessionStoreProvider.get()!!
        chatinterfaceConnector = appComponent.chatInterfaceConnector!!

        // Binds the network monitor to the layout for the offline banner.
        binding.offlineBannerHandler = networkStateDetector
        binding.toolbar.setOnClickListener(OrderDetailsClickListener(this, 0))

        val detailsViewModel = orderDetailsViewModel
        detailsViewModel.stopsTitle = getString(R.string.stops_section_title_default)
        // These collectors run in this activity's lifecycle scope, so they stop with this activity
        // instance. `stopsTitle` is set before they start.
        lifecycleScope.launch(block = SelectedOrderCollector(detailsViewModel, null))
        lifecycleScope.launch(block = OrderResourcesCollector(detailsViewModel, this))
        lifecycleScope.launch(block = OrderStatusCollector(detailsViewModel, null))

        // Initialised with this activity before its flags are set and its flows are collected
        // further down.
        activeOrderStatusViewModel.initialize(this)
        binding.orderDetailsViewModel = orderDetailsViewModel
        // Defaults to false when the extra is absent; copied into activeOrderStatusViewModel once
        // the other flags are read.
        acceptedByDrivingMode = intent.getBooleanExtra("order_accepted_by_driving_mode", false)
        lifecycleScope.launch { collectOrderDetailsEvents(this@OrderDetailsActivity) }
        lifecycleScope.launch { OrderDetailsRefresher(this@OrderDetailsActivity).refresh() }

        // Null when the intent has no such extra; passed unchanged to sendOrderReceived in
        // assignment mode.
        val pushType = intent.getStringExtra("order_received_source")
        tellaTecInterval = getAppPreferences(this).getInt("order_assignment_interval", 0)
        isTellaTecMode = getAppPreferences(this).getBoolean("is_order_assignment_mode", false)
        // In assignment mode, the content is hidden and the assignment sound plays while the
        // assignment job runs.
        if (isTellaTecMode) {
            lifecycleScope.launch { sendOrderReceived(pushType) }
            orderDetailsViewModel.showContent.set(false)
            playSound(R.raw.new_job, false)
        }

        (chatinterfaceConnector as OneTimeInitializer).initializeOnce(null)

        // The toolbar must be the action bar before the supportActionBar calls; otherwise
        // supportActionBar is null and those calls do nothing.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vd_navigation_cancel)

        lifecycleScope.launch(block = ToolbarTitleCollector(this))

        // On a first launch the intent decides what to load; on recreation only the "order_id"
        // written by onSaveInstanceState does, so intent extras are not acted on twice.
        if (savedInstanceState == null) {
            // 0 means the extra is absent. Example: with 42 passed, OrderSelectLoader runs for
            // order 42 once started and then the chat task; with no extra, orderId comes from the
            // repository's selected order and the chat task runs immediately.
            val launchChatOrderId = intent.getIntExtra("launch_chat_directly_order_id", 0)
            val startChatTask = OrderDetailsAction(this, 13)
            if (launchChatOrderId == 0) {
                // order id is not passed in from the push, use the id stored in repository
                orderId = orderRequestRepository2.selectedOrder?.id
                startChatTask.invoke()
            } else {
                lifecycleScope.launchWhenStarted { OrderSelectLoader(this@OrderDetailsActivity, launchChatOrderId, startChatTask)() }
            }
            // -1 marks the extra as absent; any other value, 0 included, starts loadOrder once the
            // activity is started.
            val pushOrderId = intent.getIntExtra("order_id", -1)
            if (pushOrderId != -1) {
                lifecycleScope.launchWhenStarted { loadOrder(this@OrderDetailsActivity, pushOrderId) }
            }
        } else {
            // Absent when orderId was null at save time, in which case no order is reloaded here.
            val savedOrderId = savedInstanceState.getInt("order_id", -1)
            if (savedOrderId != -1) {
                lifecycleScope.launchWhenStarted { loadOrder(this@OrderDetailsActivity, savedOrderId) }
            }
        }
        // Only on a first launch: after recreation the fragment manager restores the rating
        // fragment itself, so adding it again would stack a duplicate. It is added without a
        // back-stack entry.
        if (savedInstanceState == null && intent.getBooleanExtra("show_rating", false)) {
            val fragment: Fragment = OrderRateFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.order_frame, fragment).commit()
        }

        lifecycleScope.launchWhenCreated { lifecycleResumed(this@OrderDetailsActivity) }
        lifecycleScope.launch(block = OrderStatusEventCollector(this, null))

        // Copied only after both flags were read from the intent and the preferences above.
        activeOrderStatusViewModel.acceptedByDrivingMode = acceptedByDrivingMode
        activeOrderStatusViewModel.isTellaTecMode = isTellaTecMode
        val orderStatusCallback = OrderDetailsChangeCallback(this, 1)
        this.orderStatusCallback = orderStatusCallback
        // Removed in onDestroy through the saved reference.
        orderDetailsViewModel.orderStatus.addOnPropertyChangedCallback(orderStatusCallback)

        // Each collector below runs in the activity's lifecycle scope until it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(block = AmendmentUpdateEventsCollector(this))
        lifecycleScope.launch(block = NavigationEventCollector(this, null))
        lifecycleScope.launch(block = DialogEventCollector(this, null))
        lifecycleScope.launch(block = ProgressEventCollector(this, null))
        lifecycleScope.launch { ActivityChatJob(this@OrderDetailsActivity).run() }
        lifecycleScope.launch { collectAmendmentClicks() }
        lifecycleScope.launch { collectPages() }
        lifecycleScope.launch { collectAmendmentSelections() }
        lifecycleScope.launch { collectMiscSelections() }
        lifecycleScope.launch(block = orderdetails.OrderStepCollector(this))
        // Each photo request puts the delivery confirmation over the details; the emitted boolean
        // says whether a signature is also required.
        lifecycleScope.launch { activeOrderStatusViewModel.photoEvents.collect { showConfirmDelivery(it) } }
        lifecycleScope.launch { activeOrderStatusViewModel.unclaimEvents.collect { OrderDetailsAction(this@OrderDetailsActivity, 14).invoke() } }
        // A new OrderEventCollector is built per emission and given 0 here and 1 for the speed-map
        // flow.
        lifecycleScope.launch { orderDetailsViewModel.specialNewsFlow.collect { app.order.ui.OrderEventCollector(this@OrderDetailsActivity, 1).emit(0) } }
        lifecycleScope.launch { orderDetailsViewModel.speedMapFlow.collect { app.order.ui.OrderEventCollector(this@OrderDetailsActivity, 1).emit(1) } }
        // A cancelled or released order is no longer the driver's: back to the landing (kind 12).
        val reasons: app.order.ui.OrderRequestViewModel by viewModels { viewModelFactory }
        // The view model lazy resolves on this first read; merge collects both channels at once,
        // and each emission from either one runs kind 12.
        lifecycleScope.launch { kotlinx.coroutines.flow.merge(reasons.dismissChannel, reasons.releaseDoneChannel).collect { OrderDetailsAction(this@OrderDetailsActivity, 12).invoke() } }
    }

    /**
     * An arrival at a waypoint that asks for a photo (OrderViewModel2.photoEvents, true when it also
     * asks for a signature): the proof-of-delivery screen over the order details, back returning to them.
     */
    fun showConfirmDelivery(signatureRequired: Boolean) {
        // Set before the commit; onConfirmDeliveryBackPressed sets it back to false when the
        // driver leaves without pending input.
        activeOrderStatusViewModel.isConfirmingDelivery.set(true)
        // Replace plus a back-stack entry lets back restore the details; commitAllowingStateLoss
        // runs even after state was saved, at the cost that the change may be lost if the activity
        // is later restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.order_frame, TransportOrderConfirmDeliveryFragment().apply { arguments = Bundle().apply { putBoolean("signature_required", signatureRequired) } })
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written only when an order id is known, so onCreate's -1 default stands for "no order"
        // after recreation.
        orderId?.let { outState.putInt("order_id", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so later code can reach the menu after it was inflated.
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_order_details, menu)
        // Uses the current showOrderActions value at inflate time; later changes apply only when
        // the menu is prepared again.
        menu.setGroupVisible(R.id.group_order_detail_options, orderActionsViewModel.showOrderActions.value)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handling runs later in a coroutine once started; returning true for every item means the
        // base class never handles any of them, the home button included.
        lifecycleScope.launchWhenStarted { menuItemSelected(item) }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // HOUR_OF_DAY is 0 to 23, so 7..19 enables calling from 07:00 through 19:59. Example:
        // 19:45 gives 19 and is enabled; 20:05 gives 20 and is not.
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val isCallServiceEnabled = currentHour in 7..19
        if (menu != null) {
            // Visible only when the order is locked, order actions are shown and support mode is
            // off; this value also gates the blacklist and message-support items.
            val isVisible = activeOrderStatusViewModel.isOrderLocked.get() &&
                orderActionsViewModel.showOrderActions.value &&
                !navigationViewModel.isSupportMode.value
            // Runs after this method has returned, so it can override visibility set synchronously
            // here.
            lifecycleScope.launchWhenStarted { updateMenuVisibility(isVisible, menu, isCallServiceEnabled) }
            menu.findItem(R.id.action_blacklist_client)?.isVisible = activeOrderStatusViewModel.menuActionEnabled.value &&
                !orderDetailsViewModel.menuActionHidden.value && isVisible
            menu.findItem(R.id.action_message_support).isVisible = isVisible && activeOrderStatusViewModel.secondaryActionEnabled.value
            // Call support ignores the lock state and the hour here; it depends only on shown
            // actions and support mode being off.
            menu.findItem(R.id.action_call_support)?.isVisible =
                if (!orderActionsViewModel.showOrderActions.value || navigationViewModel.isSupportMode.value) false else true
            // Payment info is the one item shown only in support mode.
            menu.findItem(R.id.action_payment_info)?.isVisible = navigationViewModel.isSupportMode.value
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        val detailsViewModel = orderDetailsViewModel
        // The journey state is passed on only when the selected order is a CompleteOrder and both
        // its journey state and its arrived-at waypoint are non-null; any other case skips this on
        // resume.
        val order = detailsViewModel.orderRequestRepository2.selectedOrder as? CompleteOrder
        if (order != null) {
            val journeyState = order.journeyState
            if (journeyState != null) {
                val waypoint = order.driverArrivedAtWaypoint
                if (waypoint != null) {
                    detailsViewModel.onJourneyStateChanged(journeyState, waypoint)
                }
            }
        }
        // The flag is cleared before the sheet is built, so each time it is set the quote sheet
        // appears on one resume only.
        if (getAppPreferences(this).getBoolean("IS_MOVER_QUOTE_WAITING_PHONE_CALL_KEY", false)) {
            val editor = getAppPreferences(this).edit()
            editor.putBoolean("IS_MOVER_QUOTE_WAITING_PHONE_CALL_KEY", false)
            editor.apply()
            // Its root becomes the sheet's content; the view model is bound before showing.
            val quoteBinding = DialogSendQuoteBinding.inflate(layoutInflater)
            quoteBinding.viewModel = orderDetailsViewModel
            // Any earlier quote sheet is dismissed so two never stack.
            sendQuoteDialog?.dismiss()

            val dialog = AppBottomSheet(this, true)
            // Inflate the sheet's footer, header and list layouts
            val footerView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_card_footer, null, false)
            // Each required child view is looked up and a missing one throws NullPointerException
            // naming the resource.
            val sendButton = ViewBindings.findChildViewById<Button>(footerView, R.id.sheetFooterButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + footerView.resources.getResourceName(R.id.sheetFooterButton)
                )
            CardSheetBinding(6, footerView as CardView, sendButton, false)

            val headerView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_header, null, false)
            // missingId always names the view about to be checked, so the throw below reports the
            // first missing one. Example: closeView found but sheetHeaderTitle missing leaves
            // missingId at sheetHeaderTitle.
            var missingId = R.id.closeView
            val icon = ViewBindings.findChildViewById<ImageView>(headerView, R.id.closeView)
            if (icon != null) {
                missingId = R.id.sheetHeaderTitle
                val title = ViewBindings.findChildViewById<TextView>(headerView, R.id.sheetHeaderTitle)
                if (title != null) {
                    missingId = R.id.sheetHeaderSubtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(headerView, R.id.sheetHeaderSubtitle)
                    if (subtitle != null) {
                        HeaderSheetBinding(headerView as ConstraintLayout, icon, title, subtitle)
                        val listView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_list, null, false)
                            ?: throw NullPointerException("rootView")
                        val layout = listView as LinearLayout
                        LinearSheetBinding(7, layout, layout)
                        // Only the quote binding's root is set as the sheet's view.
                        dialog.setView(quoteBinding.root)
                        dialog.show()
                        sendQuoteDialog = dialog
                        // Returning here means the throw below runs only when a header child view
                        // was not found.
                        return
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + headerView.resources.getResourceName(missingId)
            )
        }
    }

    override fun onDestroy() {
        // Removing the callback breaks the link from the surviving view model to this destroyed
        // instance; it is nulled so a second call does nothing.
        orderStatusCallback?.let { orderDetailsViewModel.orderStatus.removeOnPropertyChangedCallback(it) }
        orderStatusCallback = null
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Runs before any other back handling, so an unlocked order is unclaimed even when this
        // press only closes the tutorial or a discard dialog then keeps the driver on the screen.
        if (!activeOrderStatusViewModel.isOrderLocked.get()) {
            activeOrderStatusViewModel.unclaimOrder("OrderDetailsActivity onBackPressed")
        }
        // Closing the tutorial uses up the press; nothing else happens on it.
        if (tutorialView != null) {
            dismissTutorial()
            return
        }
        // The fragment on top of order_frame chooses the branch; each editing screen has its own
        // test for unsaved changes.
        val fragment = supportFragmentManager.findFragmentById(R.id.order_frame)
        if (fragment is OrderPriceFragment) {
            val detailsViewModel = orderDetailsViewModel
            val amendmentViewModel = orderPriceAmendmentViewModel
            val request = detailsViewModel.orderRequestRepository2.selectedOrder as? OrderRequest
            // Asks only for an ACTIVE order with a base amendment whose current amendment differs
            // from the original; otherwise the page closes at once.
            if (request?.status == OrderStatus.ACTIVE && amendmentViewModel.baseAmendment != null &&
                amendmentViewModel.amendment != amendmentViewModel.originalAmendment
            ) {
                val builder = AlertBuilder(getString(R.string.discard_changes_title))
                builder.setDescription(getString(R.string.discard_changes_message))
                builder.setPositiveButton(getString(R.string.btn_leave), OrderDetailsNavAction(this, fragment, 2))
                builder.setNegativeButton(getString(R.string.btn_stay), {})
                builder.dismissOnTap = true
                builder.build().showDialog(supportFragmentManager)
                return
            }
            // The remove commits even after state was saved, and popBackStack then pops the entry
            // added when the screen was shown; with an empty back stack the pop does nothing.
            supportFragmentManager.commit(allowStateLoss = true) { remove(fragment) }
            supportFragmentManager.popBackStack()
            return
        }
        if (fragment is OrderPriceAmendmentFragment) {
            val detailsViewModel = orderDetailsViewModel
            val amendmentViewModel = orderPriceAmendmentViewModel
            val statusViewModel = activeOrderStatusViewModel
            val request = detailsViewModel.orderRequestRepository2.selectedOrder as? OrderRequest
            if (request?.status == OrderStatus.ACTIVE) {
                // Unchanged needs both: no base amendment or amendment equal to the original, and
                // amendment equal to the view model's price amendment or a default PriceAmendment
                // when there is none. Example: no base, amendment equal to PriceAmendment() and no
                // price amendment gives unchanged, so the screen closes without asking.
                val unchanged = (amendmentViewModel.baseAmendment == null ||
                    amendmentViewModel.amendment == amendmentViewModel.originalAmendment) &&
                    amendmentViewModel.amendment == (statusViewModel.priceAmendment ?: PriceAmendment())
                if (!unchanged) {
                    val builder = AlertBuilder(getString(R.string.discard_changes_title))
                    builder.setDescription(getString(R.string.discard_changes_message))
                    // Each editing screen passes its own kind to OrderDetailsNavAction: 2 for the
                    // price page, 1 here and 0 for the number list.
                    builder.setPositiveButton(getString(R.string.btn_leave), OrderDetailsNavAction(this, fragment, 1))
                    builder.setNegativeButton(getString(R.string.btn_stay), {})
                    builder.dismissOnTap = true
                    builder.build().showDialog(supportFragmentManager)
                    return
                }
            }
            supportFragmentManager.commit(allowStateLoss = true) { remove(fragment) }
            supportFragmentManager.popBackStack()
            return
        }
        if (fragment is OrderPriceAmendmentNumberListFragment) {
            val detailsViewModel = orderDetailsViewModel
            val listViewModel = numberListViewModel
            val request = detailsViewModel.orderRequestRepository2.selectedOrder as? OrderRequest
            var hasChanges = false
            if (request?.status == OrderStatus.ACTIVE) {
                // Holds the starting count per item config id; current counts are compared against
                // it only when both hold the same number of entries.
                val initialCounts = listViewModel.countsByItem
                var changed = false
                if (listViewModel.itemModels.size == initialCounts.size) {
                    for (item in listViewModel.itemModels) {
                        val count = initialCounts[item.config.id]
                        val current = item.count.get()
                        // An item whose id has no starting count also counts as a change; the loop
                        // keeps going, but one change is enough.
                        if (count == null || count != current) {
                            changed = true
                        }
                    }
                }
                if (changed) {
                    hasChanges = true
                }
            }
            // Set only for an ACTIVE order, so edits on any other order are left without asking.
            if (hasChanges) {
                val builder = AlertBuilder(getString(R.string.discard_changes_title))
                builder.setDescription(getString(R.string.discard_changes_message))
                builder.setPositiveButton(getString(R.string.btn_leave), OrderDetailsNavAction(this, fragment, 0))
                builder.setNegativeButton(getString(R.string.btn_stay), {})
                builder.dismissOnTap = true
                builder.build().showDialog(supportFragmentManager)
                return
            }
            supportFragmentManager.commit(allowStateLoss = true) { remove(fragment) }
            supportFragmentManager.popBackStack()
            return
        }
        if (fragment is TransportOrderConfirmDeliveryFragment) {
            onConfirmDeliveryBackPressed(fragment)
            return
        }
        // The rating has no back-stack entry of its own (OrderDetailsAction kind 14): it goes, and the pop brings the details back alone.
        if (fragment is OrderRateFragment) supportFragmentManager.commit(allowStateLoss = true) { remove(fragment) }
        // Any remaining back-stack entry is popped one per press; with none left the base class
        // handles back.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    /**
     * Asks before leaving the delivery confirmation while it still holds unsubmitted input.
     */
    fun onConfirmDeliveryBackPressed(fragment: TransportOrderConfirmDeliveryFragment) {
        // The status view model is initialised with this activity again before the checks.
        activeOrderStatusViewModel.initialize(this)
        val enteredText = fragment.viewModel.enteredText
        // Asks when the entered text is non-empty or proof is still unsaved; null and empty text
        // alike count as no input.
        if (!enteredText.isNullOrEmpty() || confirmDeliveryViewModel.hasUnsavedProof.value) {
            val builder = AlertBuilder(getString(R.string.confirm_delivery_leave_title))
            builder.setDescription(getString(R.string.confirm_delivery_leave_message))
            builder.setPositiveButton(getString(R.string.dialog_confirm)) { OrderDetailsAction(this, 9).invoke() }
            builder.setNegativeButton(getString(R.string.btn_cancel), {})
            builder.build().show(supportFragmentManager, "document_expiry_alert")
            return
        }
        // Reset before leaving so the status view model no longer reports a delivery confirmation
        // in progress; the base class's back handling is called directly, skipping this class's
        // checks.
        activeOrderStatusViewModel.isConfirmingDelivery.set(false)
        super.onBackPressed()
    }

    /**
     * Remove tutorial bubble view from current activity
     */
    fun dismissTutorial() {
        // Does nothing when no tutorial is shown; otherwise the tooltip's stored layout lists are
        // emptied, it is removed from the window's decor view and the field is cleared.
        val view = tutorialView
        if (view != null) {
            view.contentViews.clear()
            view.leftMargins.clear()
            view.topMargins.clear()
            view.rightMargins.clear()
            view.bottomMargins.clear()
            view.gravities.clear()
            view.viewPositions.clear()
            view.viewSizes.clear()
            (view.activity.window.decorView as ViewGroup).removeView(view)
            tutorialView = null
            // Mode 0 is a private preferences file; the apply write is asynchronous but the
            // in-memory value updates at once.
            getSharedPreferences("tutorial", 0)?.edit()?.putBoolean("tutorial_chat_button_done", true)?.apply()
        }
    }

    /**
     * The title is resolved now in the current locale; the Booleans are stored as Serializable
     * under the same value keys the amount variant uses, so readers must read them as
     * Serializable.
     */
    fun putToggleAmendmentArgs(bundle: Bundle, titleRes: Int, initValue: Boolean, resetValue: Boolean) {
        bundle.putString("amendment_title", getString(titleRes))
        bundle.putSerializable("amendment_init_value", initValue)
        bundle.putSerializable("amendment_reset_value", resetValue)
    }

    /**
     * Either amount may be null; putSerializable stores the null under its key.
     */
    fun putAmountAmendmentArgs(
        bundle: Bundle,
        instructionRes: Int,
        titleRes: Int,
        initValue: BigDecimal?,
        maxValue: BigDecimal?
    ) {
        bundle.putString("amendment_instruction", getString(instructionRes))
        bundle.putString("amendment_title", getString(titleRes))
        bundle.putSerializable("amendment_init_value", initValue)
        bundle.putSerializable("amendment_max_value", maxValue)
    }

    /**
     * Fills [reqLayout] with one row per price breakdown item.
     */
    fun showPriceBreakdownItems(
        reqLayout: ViewGroup,
        items: List<PriceBreakdownDisplayItem>,
        allowQuotationEdit: Boolean
    ) {
        // Clearing first means each call replaces the rows instead of appending to them.
        val displayItems = items.toMutableList()
        reqLayout.removeAllViews()
        for (item in displayItems) {
            val inflater = LayoutInflater.from(this)
            var showEditablePrice = false
            // Inflated with the container for layout parameters but not attached, then added once
            // filled at the end of the loop.
            val itemBinding = PriceBreakdownItemBinding.inflate(inflater, reqLayout, false)
            val tvExtraRequirement = itemBinding.tvExtraRequirement
            tvExtraRequirement.text = item.getNameText(this)
            itemBinding.ivInfo.visibility = if (item.needShowInfo(this)) View.VISIBLE else View.GONE
            // Without an icon id the image keeps whatever the row layout defines.
            if (item.iconId != null) {
                val drawable = resources.getCachedDrawable(item.iconId)
                itemBinding.ivExtraRequirement.setImageDrawable(drawable)
            }
            // Only help-collect items get a tappable name.
            if (item.helpCollectItem) {
                tvExtraRequirement.setOnClickListener(DispatchingClickListener(3, this, item))
            }
            val tvExtraRequirementCost = itemBinding.tvExtraRequirementCost
            val selectedOrder = orderRequestRepository2.selectedOrder
            // With no selected order the cost text keeps its inflated default, but the row is
            // still added.
            if (selectedOrder != null) {
                val orderType = selectedOrder.orderType
                // Editable only when all three hold: the caller allows it, the item is a
                // QUOTATION, and the view model reports the quotation editable.
                if (allowQuotationEdit && item.moveDoorToDoorType == MoveDoorToDoorType.QUOTATION &&
                    orderDetailsViewModel.isQuotationEditable(activeOrderStatusViewModel, orderDetailsViewModel)
                ) {
                    showEditablePrice = true
                }
                tvExtraRequirementCost.text = item.getCostText(
                    this,
                    orderType.equals("Delivery", ignoreCase = true),
                    item.helpCollectItem,
                    showEditablePrice
                )
                // Editable prices use the primary color and open the editor through click kind 1.
                if (showEditablePrice) {
                    tvExtraRequirementCost.setTextColor(getColor(R.color.primary))
                    tvExtraRequirementCost.setOnClickListener(OrderDetailsClickListener(this, 1))
                }
            }
            reqLayout.addView(itemBinding.root)
        }
    }

    /**
     * The back handlers the screens over the order details register while their view exists (the
     * signature pad, the delivery confirmation: each an IndexedDataSource of its fragment), newest
     * last. onBackPressed tells those screens apart by the fragment on top.
     */
    val backCallbacks = BackCallbacks()

    /** The same registry, under the name the delivery confirmation uses. */
    val fragmentHost: BackCallbacks get() = backCallbacks

    /**
     * A plain list: add appends, so the newest is last; remove drops only the first equal entry,
     * and duplicates are allowed.
     */
    class BackCallbacks {
        val callbacks = ArrayList<IndexedDataSource>()

        fun addCallback(callback: IndexedDataSource) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: IndexedDataSource) {
            callbacks.remove(callback)
        }
    }

    companion object {

        /**
         * With JvmField the value is a static field, readable from Java without the companion.
         */
        @JvmField
        val DEFAULT_FLAG = 0

        @JvmStatic
        fun launchPendingAction(activity: OrderDetailsActivity) {
            // Runs in the given activity's lifecycle scope, so it is cancelled when that activity
            // is destroyed.
            activity.lifecycleScope.launch(block = PendingActionJob(activity, null))
        }

        /**
         * Builds the toll options of the tunnels known to the server, priced for the vehicle type of the selected order.
         */
        @JvmStatic
        suspend fun loadTollOptions(
            activity: OrderDetailsActivity,
            orderRequestRepository2: OrderRequestRepository2
        ): List<AmendmentConfig> {
            // A map keyed by tunnel server name; only tunnels present in it are offered.
            val tolls = orderRequestRepository2.getTollsInfo()
            // Every tunnel is sorted, then filtered to those the server knows, so getValue below
            // never fails for a kept tunnel; an empty map gives an empty list.
            return Tunnel.values()
                .sortedWith(OrderComparator2(8))
                .filter { tolls.containsKey(it.serverName) }
                .map { tunnel ->
                    val selectedOrder = orderRequestRepository2.selectedOrder as DetailedOrder
                    // VAN, MUDOU and MUDOU9 each read their own price; any other vehicle type is
                    // priced at the van rate.
                    val amount = when (selectedOrder.vehicleType) {
                        VehicleType.VAN -> tolls.getValue(tunnel.serverName).van
                        VehicleType.MUDOU -> tolls.getValue(tunnel.serverName).mudou
                        VehicleType.MUDOU9 -> tolls.getValue(tunnel.serverName).mudou9
                        else -> tolls.getValue(tunnel.serverName).van
                    }
                    AmendmentConfig(tunnel.serverName, tunnel.fullNameId, amount)
                }
        }

        @JvmStatic
        fun createPriceBreakdownFragment(activity: OrderDetailsActivity): OrderPriceBreakdownUnifiedFragment {
            val fragment = OrderPriceBreakdownUnifiedFragment()
            val arguments = Bundle()
            // Tells the unified fragment not to use the delivery order.
            arguments.putBoolean("ARG_USE_DELIVERY_ORDER", false)
            fragment.arguments = arguments
            // The three collectors start when the fragment reaches STARTED and are cancelled with
            // the fragment's lifecycle, not the activity's.
            fragment.lifecycleScope.launchWhenStarted { collectPriceBreakdown(fragment, activity) }
            fragment.lifecycleScope.launchWhenStarted { priceBreakdownFragmentCollector(fragment, activity) }
            fragment.lifecycleScope.launchWhenStarted { priceBreakdownActivityCollector(fragment, activity) }
            return fragment
        }

        @JvmStatic
        fun showNoticeDialog(activity: OrderDetailsActivity) {
            // Confirming runs action kind 18 on the given activity.
            val builder = AlertBuilder(activity.getString(R.string.price_notice_title))
            builder.iconRes = R.drawable.ic_price_notice
            builder.setDescription(activity.getString(R.string.price_notice_message))
            builder.setPositiveButton(activity.getString(R.string.common_ok)) { OrderDetailsAction(activity, 18).invoke() }
            builder.build().showDialog(activity.supportFragmentManager)
        }
    }

    /** Shows the order screen's error (collectOrderDetailsEvents) as a snackbar over the screen. */
    fun showSnackBar(error: Throwable?) {
        // The snackbar attaches to the binding's root, so onCreate must have run; a null error or
        // message fills the text with an empty string.
        com.google.android.material.snackbar.Snackbar.make(
            binding.root,
            getString(R.string.error_dialog_message, error?.message ?: ""),
            com.google.android.material.snackbar.Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * A fare break's price entry (PriceBreakdownCollector, ENTER_PRICE): the price amendment screen,
     * on the row of the amendment type at [typeIndex], as a row's edit tap selects it. [order] is the
     * amended order the screen works on (the selected one); [flag] is the result flag (DEFAULT_FLAG).
     */
    fun startNumberListAmendment(order: CompleteOrder, typeIndex: Int, flag: Int) {
        // The selection is sent before the screen is shown; an index outside
        // AmendmentType.values() sends null.
        orderPriceAmendmentViewModel.selectionEvents.tryEmit(hk.zenrotec.gogodriver.data.order.AmendmentType.values().getOrNull(typeIndex))
        showPriceAmendmentScreen()
    }

    /** A tip entry on the price breakdown (ENTER_TIP): the price amendment screen for [order]. */
    fun startTipAmendment(order: CompleteOrder) = showPriceAmendmentScreen()

    /** The order's details entry on the price breakdown (INPUT_DETAILS): the price amendment screen for [order]. */
    fun startDetailsInputActivity(order: CompleteOrder) = showPriceAmendmentScreen()

    /** Puts the price amendment screen over the order details, back returning to them. */
    fun showPriceAmendmentScreen() {
        // Each call replaces the frame and adds a back-stack entry; unlike showPricePage there is
        // no check for an instance already on top.
        supportFragmentManager.beginTransaction()
            .replace(R.id.order_frame, OrderPriceAmendmentFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The signature screen's view model as its lazy, activity scoped: the screen hands its drawn
     * signature to eventFlow (OrderSignatureCallback mode 0 reads it) and signatureRepeatBlock
     * collects it.
     */
    val orderAmendmentViewModel: Lazy<app.order.ui.TrafficViewModel> = viewModels { viewModelFactory }

    /**
     * An action was taken on the order (observeOrderDetails): the dialogs kept in [primaryRef] and
     * [secondaryRef] (shown by OrderDialogEmitter) are closed and the holders cleared.
     */
    fun onOrderAction(action: Unit, primaryRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>, secondaryRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
        (primaryRef.element as? app.dialog.InfoDialogFragment)?.dismiss()
        // The holder is cleared whether or not it held an InfoDialogFragment.
        primaryRef.element = null
        (secondaryRef.element as? app.dialog.InfoDialogFragment)?.dismiss()
        secondaryRef.element = null
    }

    /** The number-list amendment's view model as its lazy (collectRefreshEvents, DismissDialogJob). */
    val chatViewModel: Lazy<app.order.amendment.NumberListAmendmentViewModel> = viewModels { viewModelFactory }

    /** The order was changed ([change]: which change, e.g. NUMBER_LIST_AMENDMENT): the screen loads it again. */
    fun onOrderChange(change: Int) {
        // Only a refresh is requested; tryEmit never suspends, and requests coming in bursts
        // collapse into one pending refresh.
        refreshRequests.tryEmit(Unit)
    }

    /** The price page's amendment button (OrderViewModel2.amendmentClicks): the price amendment screen. */
    internal suspend fun collectAmendmentClicks() {
        // Does not return while the flow is active; it ends when the lifecycle scope is cancelled.
        activeOrderStatusViewModel.amendmentClicks.collect { showPriceAmendmentScreen() }
    }

    /**
     * The screen's page (NavigationViewModel.tab; OrderDetailsAction kind 23 sets 1): page 1 is the
     * price page, OrderPriceFragment, put over the details in the screen's frame (onBackPressed
     * removes it from there); back returns to the details, page 0 again.
     */
    internal suspend fun collectPages() {
        // Only page 1 acts here; any other value is ignored by this collector.
        navigationViewModel.tab.collect { if (it == 1) showPricePage() }
    }

    /** Puts the price page over the order details; leaving it sets the screen's page back to 0. */
    fun showPricePage() {
        // The guard keeps a repeated emission of page 1 from stacking a second price page and
        // back-stack entry.
        if (supportFragmentManager.findFragmentById(R.id.order_frame) is OrderPriceFragment) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.order_frame, OrderPriceFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
