/*
 * Turns screen requests for LandingActivity into fragment swaps in R.id.landingFrame and activity
 * launches. Callers pass either a numeric navigation instruction or an intent that carries one.
 * init must run first, because every dependency is a lateinit field it fills from the component.
 * showNavigationInstruction maps each instruction code to a show method, and wallet codes go
 * through dispatchInstruction. dispatchInstruction checks the wallet PIN lock on the activity's
 * lifecycle scope, then switches to the UI thread through the endpoint controller. Main tabs
 * replace the frame without a back-stack entry and update the endpoint button, while wallet,
 * history and roster screens are pushed onto the back stack.
 */
package app.landing

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.core3.AppComponent
import app.dialog.AlertBuilder
import app.topup.TopUpFragmentViewModel
import app.topup.TopUpViewModel
import app.filter.LandingComponent
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.Driver

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.oaroster.AvailableRosterFragment
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import listener.NoOpAction
import store.DriverStore
import landing.LandingViewModel
import wallet.BalanceTracker

/**
 * Swaps screens into R.id.landingFrame and launches detail, account and upload activities for
 * LandingActivity. Disposing it disposes the owned subscriptions.
 */
class LandingNavigator(val activity: LandingActivity) : Disposable {
    /**
     * The factory for view models kept in the activity's store. viewModel, filterViewModel and
     * showTopUp all read it, so none of them may be used before init assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var driverRepository2: DriverRepository2
    /**
     * Taken from the activity in init. It provides runOnUiThread for code that runs in coroutines,
     * and each main-tab show method tells it which endpoint is now showing.
     */
    lateinit var navigationHandler: EndpointButtonController
    lateinit var orderRequestRepository: OrderRequestRepository2
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var driverStore: DriverStore
    lateinit var topUpRepository: TopUpRepository2
    lateinit var balanceTracker: BalanceTracker
    /**
     * The activity's lifecycleScope, so every coroutine launched here is cancelled when the
     * activity is destroyed.
     */
    lateinit var scope: CoroutineScope
    /**
     * Filled in init from the app component's userSession.
     */
    lateinit var featureFlagManager: FeatureFlagManager
    /**
     * Resolved on first access from the activity's own view model store, so it is the same
     * instance that any other lookup of LandingViewModel in that store returns.
     */
    val viewModel: LandingViewModel by ViewModelLazy(
            LandingViewModel::class,
            { activity.viewModelStore },
            { viewModelFactory },
            { activity.defaultViewModelCreationExtras }
    )
    /**
     * Disposed by dispose. After that, RxJava's CompositeDisposable disposes anything added to it
     * right away.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set to true by onResume. Callers read it from outside.
     */
    var active = false
    /**
     * Backs isDisposed. It is set only after the composite has been disposed.
     */
    private var disposed = false

    /** The current driver, each time it changes. */
    val driverUpdates: Flow<Driver>
        get() = CurrentDriver.driverFlow.filterNotNull()

    /** Whether the order-assignment list is the landing content. */
    val isTellaTecShown: Boolean
        get() = navigationHandler.isOrderListMode.value == true

    /**
     * Takes the landing objects from the component. Called once from LandingActivity.onCreate,
     * after the component has injected the activity.
     */
    fun init(component: LandingComponent) {
        // The cast throws ClassCastException if the component's appComponent is not an
        // AppComponent.
        val app = component.appComponent as AppComponent
        viewModelFactory = app.viewModelStore
        driverRepository2 = app.driverRepository
        navigationHandler = activity.navigationHandler
        orderRequestRepository = app.orderRequestRepository2
        schedulerProvider = app.schedulerProvider
        // The provider is asked once, and the repository it returns is kept for the navigator's
        // whole life.
        topUpRepository = app.topUpRepository2Provider.get()
        featureFlagManager = app.userSession
        scope = activity.lifecycleScope
        // These two are created here rather than taken from the component, so their state belongs
        // to this navigator alone. For example, the lock flag that showWalletLockedDialog sets
        // lives in this BalanceTracker.
        driverStore = DriverStore()
        balanceTracker = BalanceTracker()
    }

    /** Opens the chat of an active order when the intent asks for it (a chat-message notification). */
    fun launchChatIfNeeded(intent: Intent?) {
        // A null intent or a missing or false flag gives a non-true result, so the method returns.
        // Only an explicit true goes on.
        if (intent?.getBooleanExtra("launch_chat_directly", false) != true) return
        // If the extra is missing, the order id is 0, and 0 is still handed to the chat launcher.
        val orderId = intent.getIntExtra("launch_chat_directly_order_id", 0)
        // Removed once read, so the same intent does not open the chat again.
        intent.removeExtra("launch_chat_directly")
        intent.removeExtra("launch_chat_directly_order_id")
        // Runs on the lifecycle scope, so the chat is not opened if the activity is destroyed
        // before the launch finishes.
        scope.launch { OrderChatLauncher(this@LandingNavigator, orderId).launch() }
    }

    /** Refetches the driver status on every order-assigned event; suspends until cancelled. */
    suspend fun observeOrderUpdates() {
        // Runs inside the caller's coroutine, so cancelling that coroutine ends the observation.
        activity.observeOrderAssignedUpdates()
    }

    suspend fun onResume() {
        // Only sets the flag. No screen changes here.
        active = true
    }

    suspend fun openDeliveryOrder(uuid: String) {
        // The uuid reaches DeliveryOrderDetailsActivity as the "order_uuid" extra.
        openDeliveryOrderDetails(Bundle().also { it.putString("order_uuid", uuid) })
    }

    suspend fun openWallet() {
        // Hands instruction 0 to the wallet loader and suspends until its load returns.
        WalletNavigationLoader(this, 0).load()
    }

    /** The partner centre is the partner wallet, which the wallet loader shows under PARTNER_WALLET. */
    suspend fun openPartnerCenter() {
        WalletNavigationLoader(this, 0).load()
    }

    /** The wallet top-up (the deep link top_up, the wallet's top-up button). */
    suspend fun openTopUp() {
        // Goes through the PIN-lock check in dispatchInstruction, so a locked wallet gets the
        // alert instead of the top-up screen.
        dispatchInstruction(INSTRUCTION_WALLET_TOPUP)
    }

    suspend fun openTellaTec() {
        // With no intent, TellaTecFragment gets an empty argument bundle.
        showTellaTec(null)
    }

    /** Loads the order request, selects it and opens its details (result code 9842). */
    suspend fun openOrderRequest(id: String, isFromAssignment: Boolean) {
        // Suspends on the fetch. The order is stored as selected before OrderDetailsActivity
        // starts.
        val order = orderRequestRepository.getOrderDetails(id)
        orderRequestRepository.setSelectedOrder(order)
        openOrderDetails(Bundle().also { it.putBoolean("is_order_from_assignment", isFromAssignment) })
    }

    /**
     * Runs a navigation instruction (1..19) as a notification intent would carry it. 0, which
     * leaves the top-up screens, and any code the table lacks show the wallet with that code.
     */
    fun navigate(instruction: Int) {
        // Wraps the code in a fresh intent under the same key a notification uses, so both sources
        // share one switch. For example, navigate(2) shows MyOrderFragment with 2. navigate(0)
        // matches no branch, so handled is false and the wallet loader runs with 0.
        val handled = showNavigationInstruction(
                Intent().putExtra(
                        "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                        instruction
                )
        )
        if (!handled) {
            // Launched on the scope because the loader's load suspends.
            scope.launch { WalletNavigationLoader(this@LandingNavigator, instruction).load() }
        }
    }

    fun showVerificationCode(method: TopUpMethod) {
        val fragment = VerificationCodeFragment()
        // The method travels as a Serializable under "verification_code_topup_method".
        fragment.arguments = Bundle()
                .also {
                    it.putSerializable(
                            "verification_code_topup_method",
                            method
                    )
                }
        // allowStateLoss lets the commit go through even after the activity has saved its state,
        // but the change is lost if that saved state is later restored.
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
            // Back returns to the screen that was shown before the verification code.
            addToBackStack(null)
        }
    }

    override fun dispose() {
        // The composite is disposed before the flag changes, so isDisposed turns true only after
        // the subscriptions are gone.
        disposables.dispose()
        disposed = true
    }

    fun showDashboard(instruction: Int = 0) {
        val fragment = DashboardFragment()
        val arg = Bundle()
        // Defaults to 0 when called without an instruction. The fragment reads the code from its
        // arguments.
        arg.putInt(
                "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                instruction
        )
        fragment.arguments = arg
        // No back-stack entry: the dashboard replaces whatever is in the frame as a root tab.
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
        }

        navigationHandler.updateButtonForEndpoint(Destination.DASHBOARD)
    }

    fun openDeliveryOrderDetails(bundle: Bundle) {
        activity.startActivity(
                Intent(
                        activity,
                        DeliveryOrderDetailsActivity::class.java
                )
                        .also {
                            // Copies every entry of the bundle into the intent's extras.
                            it.putExtras(bundle)
                        }
        )
    }

    fun showFilterOptions(currentRegions: List<*>, drivingModeActive: Boolean) {
        // Result code 9385 lets the activity tell this result apart from the order-details result,
        // 9842.
        activity.startActivityForResult(
                Intent(
                        activity,
                        FilterActivity::class.java
                )
                        .also {
                            it.putExtra(
                                    "driving_mode_active",
                                    drivingModeActive
                            )
                            it.putExtra(
                                    "filter_options",
                                    driverRepository2.filterOptionFlow.value
                            )
                            it.putExtra(
                                    "current_location",
                                    ArrayList(currentRegions.toList())
                            )
                            it.putExtra(
                                    "filter_type",
                                    "filter_type_extra_requirement"
                            )
                        },
                9385
        )
    }

    fun openAccount() {
        // Starts AccountActivity with no extras.
        activity.startActivity(
                Intent(
                        activity,
                        AccountActivity::class.java
                )
        )
    }

    fun showMyOrders(instruction: Int = 0) {
        val fragment = MyOrderFragment()
        val arg = Bundle()
        arg.putInt(
                "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                instruction
        )
        fragment.arguments = arg
        // Here the endpoint button is updated before the transaction is queued. In showDashboard
        // it is updated after.
        navigationHandler.updateButtonForEndpoint(Destination.MY_ORDER)
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
        }
    }

    /**
     * True only after dispose has run.
     */
    override fun isDisposed(): Boolean = disposed

    fun showTellaTec(intent: Intent?) {
        val bundle = Bundle()
        // Each extra is copied into the fragment's arguments and then removed from the intent. A
        // later pass over the same intent therefore does not reopen that order.
        intent?.getStringExtra("show_order_id")
                ?.let {
                    bundle.putString("show_order_id", it)
                    intent.removeExtra("show_order_id")
                }
        intent?.getStringExtra("order_request_uuid")
                ?.let {
                    bundle.putString("order_request_uuid", it)
                    intent.removeExtra("order_request_uuid")
                }
        val fragment = TellaTecFragment()
        fragment.arguments = bundle
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
        }

        // Marks ORDER_ASSIGNMENT as current, and isTellaTecShown reads the controller's list-mode
        // state for the same screen.
        navigationHandler.updateButtonForEndpoint(Destination.ORDER_ASSIGNMENT)
    }

    fun openOrderDetails(bundle: Bundle) {
        // Result code 9842 marks the order-details result for the activity.
        activity.startActivityForResult(
                Intent(
                        activity,
                        OrderDetailsActivity::class.java
                )
                        .also {
                            it.putExtras(bundle)
                        },
                9842
        )
    }

    fun showDeliveryPickOrder(intent: Intent?) {
        val fragment = DeliveryPickOrderFragment()
        val arg = Bundle()
        arg.putBoolean(
                "show_delivery_order",
                true
        )
        // The bundle is attached before order_uuid is added. Because it is the same Bundle object,
        // the fragment still receives the uuid.
        fragment.arguments = arg
        intent?.getStringExtra("order_uuid")
                ?.let {
                    arg.putString(
                            "order_uuid",
                            it
                    )
                    intent.removeExtra("order_uuid")
                }
        // Both delivery and van picking report PICK_UP as the current endpoint.
        navigationHandler.updateButtonForEndpoint(Destination.PICK_UP)
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
        }
    }

    fun processIntentAsync(intent: Intent?) {
        // The preference check runs in a coroutine. On success, showTellaTec is posted to the UI
        // thread with the original intent. On failure, only the response code is passed to the
        // controller's forbidden-response handler.
        scope.launch {
            driverRepository2.checkTellaTecModePreference(
                    { navigationHandler.runOnUiThread { showTellaTec(intent) } },
                    { response ->
                        navigationHandler.handleTellaTecForbiddenResponse(
                                response.code
                        )
                    }
            )
        }
    }

    fun showTransactionHistory() {

        val fragment = TransactionHistoryFragment()
        // History type 2 is passed as an argument, and the screen goes on the back stack.
        fragment.arguments = Bundle()
                .also {
                    it.putInt(
                            "arg_history_type",
                            2
                    )
                }

        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    fragment
            )
            addToBackStack(null)
        }
    }

    fun openUploadDocumentNavigation() {
        activity.startActivity(
                Intent(
                        activity,
                        UploadDocumentActivity::class.java
                )
                        .also {
                            // The only difference from openUploadDocument is the "navigation" = 1
                            // extra.
                            it.putExtra("navigation", 1)
                        }
        )
    }

    fun openUploadDocument() {
        activity.startActivity(
                Intent(
                        activity,
                        UploadDocumentActivity::class.java
                )
        )
    }

    fun showVanPickOrder(intent: Intent?) {
        val args = Bundle()

        // Consumes "show_order_id" and "order_request_uuid" in the same way showTellaTec does.
        intent?.getStringExtra("show_order_id")
                ?.let {
                    args.putString(
                            "show_order_id",
                            it
                    )
                    intent.removeExtra("show_order_id")
                }
        intent?.getStringExtra("order_request_uuid")
                ?.let {
                    args.putString(
                            "order_request_uuid",
                            it
                    )
                    intent.removeExtra("order_request_uuid")
                }

        val f = VanPickOrderFragment()
        f.arguments = args

        // Reports PICK_UP, the same endpoint as the delivery pick screen.
        navigationHandler.updateButtonForEndpoint(Destination.PICK_UP)
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    f
            )
        }
    }

    fun dispatchInstruction(instruction: Int) {
        // The lock check runs in a coroutine and comes before any screen change.
        scope.launch {
            // When the PIN error count is exceeded, the instruction is dropped: the tracker is
            // locked and the alert is shown instead.
            if (driverRepository2.hasWalletPinErrorCountExceed()) {
                showWalletLockedDialog(
                        balanceTracker,
                        showDialog = true
                )
            } else {
                navigationHandler.runOnUiThread {
                    // For example, 0 opens the top-up list, 6 opens the verification code for
                    // WECHAT, and 12 opens the withdrawal. Any other code does nothing once the
                    // lock check has passed.
                    when (instruction) {
                        INSTRUCTION_WALLET_TOPUP -> {
                            // Whether the native top-up is enabled decides which method list the
                            // repository returns.
                            showTopUp(topUpRepository.getTopUpMethodsContainNative(driverRepository2.isNativeTopUpFeatureEnable()))
                        }
                        INSTRUCTION_WALLET_TOPUP_SECOND_STEP ->
                            showVerificationCode(TopUpMethod.WECHAT)
                        INSTRUCTION_WALLET_WITHDRAW -> showWithdraw()
                    }
                }
            }
        }
    }

    /**
     * Shows the top-up screen (TopUpFragment, on the back stack as the withdrawal is) and hands it
     * [methods] through its activity-scoped view model, the list it shows.
     */
    fun showTopUp(methods: List<TopUp>) {
        // Taken from the activity's store, so the fragment can get this same view model. Each
        // TopUp is wrapped before it is emitted, and the emit happens before the fragment
        // transaction is queued.
        ViewModelProvider(activity, viewModelFactory)[TopUpFragmentViewModel::class.java]
                .topUpListEvents
                .tryEmit(methods.map { TopUpViewModel(it) })
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    TopUpFragment()
            )
            addToBackStack(null)
        }
    }

    /**
     * Marks the wallet locked on [balanceTracker] and, when [showDialog], tells the driver why
     * (the wallet PIN error count is exceeded) with a one-button alert.
     */
    fun showWalletLockedDialog(balanceTracker: BalanceTracker, showDialog: Boolean) {
        // The wallet is marked locked whether or not the dialog is shown.
        balanceTracker.locked.value = true
        if (showDialog) {
            // The alert's title, description and button text all come from the activity's string
            // resources.
            AlertBuilder(activity.getString(R.string.wallet_locked_title))
                    .setDescription(activity.getString(R.string.wallet_locked_desc))
                    .setPositiveButton(activity.getString(R.string.Ok), NoOpAction(0))
                    .build()
                    .showDialog(activity.supportFragmentManager)
        }
    }

    fun showWithdraw() {
        val f = WithdrawFragment()
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                    R.id.landingFrame,
                    f
            )
            // Back returns to the screen that opened the withdrawal.
            addToBackStack(null)
        }
    }

    // Routes the navigation instruction carried in the intent extras; returns whether one was handled.
    fun showNavigationInstruction(intent: Intent?): Boolean {
        // Passed only to the dialogs for codes 14 and 15.
        val navigator = activity.deepLinkHandler
        val extras = intent?.extras
        if (extras != null) {
            // extras.get returns an untyped value, and the when compares it with Int literals by
            // equality. A value stored as a Long or a String matches no branch, so the method
            // returns false.
            when (extras.get("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction")) {
                1 -> {
                    // Code 1 reaches TellaTec only through the preference check. Code 13 opens it
                    // directly.
                    processIntentAsync(intent)
                    return true
                }
                2 -> {
                    // Codes 2, 5, 7 and 8 all open My Orders, each passing its own code on to the
                    // fragment.
                    showMyOrders(2)
                    return true
                }
                8 -> {
                    showMyOrders(8)
                    return true
                }
                11 -> {
                    showDeliveryPickOrder(intent)
                    return true
                }
                7 -> {
                    showMyOrders(7)
                    return true
                }
                3 -> {
                    // Codes 3, 17 and 18 open the dashboard with their code.
                    showDashboard(3)
                    return true
                }
                17 -> {
                    showDashboard(17)
                    return true
                }
                18 -> {
                    showDashboard(18)
                    return true
                }
                4 -> {
                    // Navigation code 4 becomes dispatch code 0, the top-up.
                    dispatchInstruction(0)
                    return true
                }
                5 -> {
                    showMyOrders(5)
                    return true
                }
                6 -> {
                    // Navigation code 6 is also dispatch code 6, the verification step.
                    dispatchInstruction(6)
                    return true
                }
                9 -> {
                    val orderId = extras.getString("NOTIFICATION_DATA_ORDER_REQUEST_ID")
                    // Without an order id nothing opens, but the code still counts as handled.
                    if (orderId != null) {
                        activity.startActivity(
                                Intent(
                                        activity,
                                        OrderDetailsActivity::class.java
                                )
                                        .also {
                                            it.putExtra("order_id", orderId)
                                        }
                        )
                    }
                    return true
                }
                10 -> {
                    activity.showPaymentFailedDialog(activity)
                    return true
                }
                13 -> {
                    showTellaTec(intent)
                    return true
                }
                14 -> {
                    activity.showInsufficientBeforeEndDialog(navigator)
                    return true
                }
                15 -> {
                    activity.showGracePeriodDialog(navigator)
                    return true
                }
                16 -> {
                    // If there is no driver, subscription or previous tier, an empty string is
                    // passed.
                    val previousTier = CurrentDriver.driver?.subscription?.previousTier ?: ""
                    activity.showTierChangedDialog(previousTier)
                    return true
                }
                19 -> {
                    val fragment = AvailableRosterFragment()
                    // The roster fragment gets an empty argument bundle and goes on the back
                    // stack.
                    fragment.arguments = Bundle()
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        replace(
                                R.id.landingFrame,
                                fragment
                        )
                        addToBackStack(null)
                    }
                    return true
                }
            }
        }
        // Reached when there are no extras or when the code is unlisted, such as 0, 12 or 20.
        return false
    }

    /**
     * The activity's route-filter view model (as LandingViewModel above: the activity's store and
     * factory); the van pick screen marks driving-mode setup on it before opening FilterActivity.
     */
    val filterViewModel: app.order.ui.RegionFilterViewModel2 by ViewModelLazy(
            app.order.ui.RegionFilterViewModel2::class,
            { activity.viewModelStore },
            { viewModelFactory },
            { activity.defaultViewModelCreationExtras }
    )

    /**
     * These are dispatch codes, not navigation codes. Only 6 means the same screen in both tables.
     */
    companion object {
        /**
         * dispatchInstruction's codes: 0 opens the top-up (openTopUp, navigation instruction 4, a
         * sent withdrawal, the top-up packages without a picked method), 6 its second step (the
         * verification code, navigation instruction 6), 12 the withdrawal (the wallet's withdraw
         * with a verified bank account).
         */
        const val INSTRUCTION_WALLET_TOPUP = 0
        const val INSTRUCTION_WALLET_TOPUP_SECOND_STEP = 6
        const val INSTRUCTION_WALLET_WITHDRAW = 12
    }
}
