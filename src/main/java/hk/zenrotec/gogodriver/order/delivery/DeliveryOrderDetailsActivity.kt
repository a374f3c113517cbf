/*
 * Runs the screen for one delivery order. onCreate builds the data-bound layout and fills the
 * inherited dependencies from the application's component. It then wires the view models, starts
 * coroutine collectors in lifecycleScope and, on a fresh start only, places the details and action
 * fragments. The options menu shows or hides its support items from activeOrderStatusViewModel's
 * flags, and sends them to Intercom. Address views registered through
 * registerCopyAddressContextMenu get a copy context menu whose pick copies the view's
 * "address"-tagged text. Companion helpers swap order_frame for the reference-code or
 * confirm-delivery screen on the back stack.
 */
package hk.zenrotec.gogodriver.order.delivery

import autofill.BackPressHandler
import app.core3.AppComponent as AppComponentImpl
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import dagger.internal.Preconditions
import app.delivery.DeliveryEventsViewModel
import app.delivery.DeliveryOrderCollector
import app.delivery.DeliveryOrderActionViewModel
import app.delivery.DeliveryOrderViewModel
import app.delivery.DeliveryOrderViewModel2
import app.delivery.OrderDetailsActivitySync
import app.delivery.PickOrderFilters
import app.delivery.PriceFragmentLoader
import app.delivery.ReferenceCodeCollector
import app.delivery.selectedOrderCollectLambda
import app.delivery.showWhatsappDialog
import app.delivery.sortCollectLambda
import app.dialog.AlertBuilder
import app.order.ui.ComponentHolder
import module.ComponentProviders
import driver.pusher.PusherConnector2
import io.reactivex.rxkotlin.addTo
import app.util4.presentIntercomHome
import androidx.activity.viewModels
import androidx.core.text.bold
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryOrderDetailsBinding
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.CompositeDisposable
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.core3.AppComponent

class DeliveryOrderDetailsActivity : BaseActivity() {

    /**
     * The lazy delegate calls the factory lambda on first access, so this must not be read before
     * onCreate assigns viewModelFactory.
     */
    val deliveryViewModel: DeliveryOrderViewModel by viewModels { viewModelFactory }

    /**
     * Held as the Lazy delegate itself, so readers go through .value.
     */
    val mapViewModelDelegate = viewModels<DeliveryOrderActionViewModel> { viewModelFactory }

    val activeOrderStatusViewModel: DeliveryOrderViewModel2 by viewModels { viewModelFactory }

    /**
     * Same class, activity owner and default key as activeOrderStatusViewModel, so
     * ViewModelProvider returns the same instance for both.
     */
    private val detailsViewModel: DeliveryOrderViewModel2 by viewModels { viewModelFactory }

    /** The signature pad's events (DeliveryEventsViewModel), activity scoped; the signature screen takes the same instance. */
    val detailsViewModelDelegate = viewModels<DeliveryEventsViewModel>()

    /**
     * Assigned by DataBindingUtil in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeliveryOrderDetailsBinding

    lateinit var orderComponent: ComponentHolder

    private val separator = "\n\n\n"

    /**
     * Taken from the "pick_order_filters" intent extra, or a default PickOrderFilters() when the
     * extra is absent.
     */
    lateinit var pickOrderFilters: PickOrderFilters

    lateinit var deliveryOrderRepository: DeliveryOrderRepository

    /**
     * Set in onCreateOptionsMenu, so it is unset until the options menu has been created.
     */
    lateinit var menu: Menu

    /**
     * Ids of views registered for the copy menu; onCreateContextMenu only tests membership, so
     * duplicates are harmless.
     */
    private val copyAddressViewIds = mutableListOf<Int>()

    /**
     * The toolbar navigation icon, the home item and system back all route through this handler.
     */
    val backPressHandler = BackPressHandler(1)

    /**
     * The view whose copy menu was last opened; it is never cleared, and onContextItemSelected
     * searches it for the "address" tag.
     */
    var lastContextMenuView: View? = null

    private val disposables = CompositeDisposable()

    var primaryDialog: Dialog? = null

    var secondaryDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_delivery_order_details
        )
        orderComponent = ComponentHolder(
            (application as ZenroTecDriverApplication).applicationComponent
        )

        // Member injection for this activity and BaseActivity
        val appComponent = orderComponent.component as AppComponent
        // checkNotNullFromComponent throws a NullPointerException when the component returns null,
        // so a missing dependency fails here at startup rather than at first use.
        driverRepository2 = Preconditions.checkNotNullFromComponent(appComponent.driverRepository)
        pusher = Preconditions.checkNotNullFromComponent(appComponent.pusherConnector)
        schedulerProvider = Preconditions.checkNotNullFromComponent(appComponent.schedulerProvider)
        autoDetector = Preconditions.checkNotNullFromComponent(appComponent.analyticsTracker)
        locationUtil = Preconditions.checkNotNullFromComponent(appComponent.tokenStore)
        chatConnector = Preconditions.checkNotNullFromComponent(appComponent.chatInterfaceConnector)
        networkStateDetector = Preconditions.checkNotNullFromComponent(appComponent.networkStateDetector)
        localeManager = Preconditions.checkNotNullFromComponent(appComponent.localeManager)
        driverRuntime = Preconditions.checkNotNullFromComponent(appComponent.locationTracker)
        firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
        exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
        featureFlagManager = Preconditions.checkNotNullFromComponent(appComponent.userSession)
        intercomConnector = Preconditions.checkNotNullFromComponent(appComponent.intercomConnector)
        dataAnalyticsConnector = Preconditions.checkNotNullFromComponent(appComponent.crashReporter)
        // Must be assigned before the view models are first read below, because their delegates
        // call this factory.
        viewModelFactory = Preconditions.checkNotNullFromComponent(appComponent.viewModelFactory())
        settings = Preconditions.checkNotNullFromComponent(appComponent.appSettings)
        deliveryOrderRepository = Preconditions.checkNotNullFromComponent(appComponent.deliveryOrderRepository)

        // This first read creates the view model through viewModelFactory.
        val viewModel = deliveryViewModel
        // These collectors run in the activity's scope, so they are tied to the activity's
        // lifetime rather than the view model's.
        lifecycleScope.launch { selectedOrderCollectLambda(viewModel) }
        lifecycleScope.launch { sortCollectLambda(viewModel) }
        // Both collectors feed the same view model and are told apart only by the second argument;
        // the next line's cast throws if pusher is not a PusherConnector2.
        lifecycleScope.launch { viewModel.deliveryOrderRepository.selectedOrder.collect(DeliveryOrderCollector(viewModel, 0)) }
        lifecycleScope.launch { (viewModel.pusher as PusherConnector2).deliveryOrderUpdates.collect(DeliveryOrderCollector(viewModel, 1)) }
        // The action bar's rows follow the order's step as OrderStatusCollector and the code jobs
        // set it on this view model: pick-up, drop-off code, confirm delivery.
        activeOrderStatusViewModel.showEnterReferenceCode = viewModel.signatureRequired
        activeOrderStatusViewModel.showDropOffCode = viewModel.busy
        activeOrderStatusViewModel.showEnterSignature = viewModel.pickupConfirmed

        // False when the extra is missing.
        activeOrderStatusViewModel.fromPushNotification.value =
            intent.getBooleanExtra("EXTRA_FROM_PUSH_NOTIFICATION", false)

        // Setting even an empty listener makes the toolbar clickable, so taps on it are consumed
        // there.
        binding.toolbar.setOnClickListener {}

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_appbar_back)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // After recreation the FragmentManager restores the fragments itself; replacing them again
        // would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply { replace(R.id.order_frame, DeliveryOrderDetailsFragment());commit() }
            supportFragmentManager.beginTransaction().apply { replace(R.id.actionFrame, DeliveryOrderActionFragment());commit() }
            // The details fragment opens on the details tab.
            activeOrderStatusViewModel.showTab.value = Bundle().apply { putInt(INITIAL_TAB, R.string.details) }
        }

        binding.viewModel = deliveryViewModel
        binding.mapViewModel = mapViewModelDelegate.value
        binding.activeOrderStatusViewModel = activeOrderStatusViewModel

        // launchWhenStarted suspends the block while the activity is below STARTED and resumes it
        // on the next start.
        lifecycleScope.launchWhenStarted(OrderDetailsActivitySync(this, null) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch { showWhatsappDialog(this) }

        // Added so that disposables.clear() in onDestroy disposes them.
        deliveryViewModel.addTo(disposables)
        mapViewModelDelegate.value.addTo(disposables)
        activeOrderStatusViewModel.addTo(disposables)

        // Pick-up wins when both extras are true, so only tab 1 is selected; with neither extra
        // the tab is left as it is.
        when {
            (intent.getBooleanExtra("show_pick_up", false)) -> {
                deliveryViewModel.selectWaypointTab(1)
                binding.tabWaypoints.getTabAt(1)?.select()
            }
            (intent.getBooleanExtra("show_drop_off", false)) -> {
                deliveryViewModel.selectWaypointTab(2)
                binding.tabWaypoints.getTabAt(2)?.select()
            }
        }

        pickOrderFilters = intent.getParcelableExtra("pick_order_filters") ?: PickOrderFilters()

        // This runs on every onCreate, recreation included, so a rotation while paused shows the
        // dialog again.
        if (activeOrderStatusViewModel.paused && !activeOrderStatusViewModel.photoRequired.value) {
            // The message is five string resources, with the second and fourth in bold.
            val builder = SpannableStringBuilder()
                .append(getString(R.string.paused_order_dialog_message_1))
                .bold { append(getString(R.string.paused_order_dialog_message_2)) }
                .append(getString(R.string.paused_order_dialog_message_3))
                .bold { append(getString(R.string.paused_order_dialog_message_4)) }
                .append(getString(R.string.paused_order_dialog_message_5))

            val infoDialogBuilder = AlertBuilder(getString(R.string.paused_order_dialog_title))
            infoDialogBuilder.description = builder
            infoDialogBuilder.setPositiveButton(getString(R.string.btn_ok)) {}

            infoDialogBuilder.build().showDialog(supportFragmentManager)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_delivery_order_details, menu)
        return true
    }

    /**
     * Visibility is only recomputed when the menu is prepared again. For example, photoRequired
     * true with dropOffChanged false shows both items; with dropOffChanged true only help shows;
     * with photoRequired false both are hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return menu?.run {
            findItem(R.id.action_contact_support)?.isVisible = activeOrderStatusViewModel.photoRequired.value && !activeOrderStatusViewModel.dropOffChanged.value
            findItem(R.id.action_help)?.isVisible = activeOrderStatusViewModel.photoRequired.value
            true
        } ?: super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = item.run {
        when {
            itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            itemId == R.id.action_contact_support -> {
                // When the order has an organizationName the business label is used. With tid 123
                // that gives "<business label> #123"; with no selected order the plain label is
                // followed by "#null".
                CurrentDriver.driver.let { d ->
                    val dropOff = deliveryOrderRepository.selectedOrder.value
                    val orderLabel = if (dropOff?.organizationName == null)
                        getString(R.string.contact_support_order)
                    else getString(R.string.contact_support_business_order)

                    Intercom.client().displayMessageComposer(
                        getString(R.string.delivery_support_message, d?.nickname, d?.id, "$orderLabel #${dropOff?.tid}")
                    )
                }
                true
            }
            itemId == R.id.action_help -> {
                // Opens Intercom's home screen rather than a pre-filled message.
                presentIntercomHome(this@DeliveryOrderDetailsActivity)
                true
            }
            else -> super.onOptionsItemSelected(this)
        }
    }

    /**
     * Delegates entirely to backPressHandler, so the default back behaviour only runs if the
     * handler invokes it.
     */
    override fun onBackPressed() {
        backPressHandler.handleBackPress(this)
    }

    override fun onDestroy() {
        // clear() disposes everything added in onCreate but leaves the container usable; it runs
        // before super.onDestroy.
        disposables.clear()
        super.onDestroy()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_copy -> {
            // If the last view has no "address"-tagged TextView, nothing is copied, yet the item
            // is still reported as handled.
            lastContextMenuView?.findViewWithTag<TextView?>("address")?.let {
                val text = it.text
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is used as both the clip label and its content.
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
                // The snackbar is anchored on the copied TextView itself.
                SnackbarBuilder(
                    SnackbarType.NEUTRAL,
                    it,
                    getString(R.string.you_copy_address)
                ).show(this)
            }
            true
        }
        else -> super.onContextItemSelected(item)
    }

    override fun isLoadTimeTracked(): Boolean = false

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        view: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Super runs first, so the copy items are added after anything the superclass contributes.
        super.onCreateContextMenu(menu, view, menuInfo)
        when(view?.id) {
            in copyAddressViewIds -> {
                menuInflater.inflate(R.menu.menu_copy_address, menu)
                lastContextMenuView = view
            }
        }
    }

    /**
     * The dialog has only a title and an icon; no buttons are set here.
     */
    fun showDeliveryCompletedDialog() {
        val builder = AlertBuilder(getString(R.string.delivery_completed_title))
        builder.iconRes = R.drawable.ic_delivery_alert
        builder.build()
            .showDialog(supportFragmentManager)
    }

    fun launchBackgroundWork() {
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { PriceFragmentLoader(this@DeliveryOrderDetailsActivity).load() }
    }

    /**
     * A null view is ignored; otherwise the view is registered with the activity and its id is
     * recorded for onCreateContextMenu.
     */
    fun registerCopyAddressContextMenu(view: View?) {
        view?.run {
            registerForContextMenu(this)
            copyAddressViewIds.add(id)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * copyReferenceCode goes to both the fragment's isAlternateMenu and the collector. The
         * collector runs in the caller's scope, so it lives as long as that scope and not the
         * fragment.
         */
        @JvmStatic
        fun showReferenceCodeFragment(
            activity: DeliveryOrderDetailsActivity,
            scope: CoroutineScope,
            copyReferenceCode: Boolean
        ) {
            val smallFrag =
                DeliveryOrderReferenceCodeFragment().apply { isAlternateMenu = copyReferenceCode }
            // The back-stack entry lets back return order_frame to the previous fragment.
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the
            // transaction can then be lost on restore.
            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.order_frame, smallFrag)
                addToBackStack("reference_code")
                commitAllowingStateLoss()
            }
            scope.launch { ReferenceCodeCollector(smallFrag, activity, copyReferenceCode).collect() }
        }

        @JvmStatic
        fun showConfirmDeliveryFragment(activity: DeliveryOrderDetailsActivity) {
            val fragment = DeliveryOrderConfirmDeliveryFragment()
            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.order_frame, fragment)
                addToBackStack("confirm_delivery")
                commitAllowingStateLoss()
            }
        }
    }
}
