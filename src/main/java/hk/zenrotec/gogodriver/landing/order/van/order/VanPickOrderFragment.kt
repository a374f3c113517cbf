/*
 * Shows the driver's order list for the van pick screen inside the landing activity, working
 * through an activity-scoped order-list view model and the home and driving-mode view models it
 * shares with other screens. onCreateView injects dependencies from the landing activity's
 * component and binds the layout. onViewCreated then starts the Rx subscriptions and coroutine
 * collectors that live as long as the view, and onDestroyView tears them down again. Each resume
 * installs the screen's toolbar, lets it scroll with the list, refreshes orders and rebuilds the
 * segmented control; each pause stops the toolbar from scrolling. Companion helpers show the error
 * dialog and the driving-mode tutorial and work out which list sections are on screen.
 */
package hk.zenrotec.gogodriver.landing.order.van.order

import analytics.OrderAnalyticsTracker
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationHelper
import animation.AnimationType
import app.core3.AppComponent
import app.core3.PlaceholderMarker
import app.location.LocationUtil
import app.order.ui.FilterOption
import dagger.internal.Preconditions
import featureflag.FeatureFlagManager
import app.core3.TracedFragment
import com.google.android.material.appbar.AppBarLayout
import app.settings.AppConfig
import app.dialog2.ChatErrorHandler
import app.order.ui.FilterOptionPersister2
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.FilterActivity
import app.order.item.DriverHomeViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.landing.NetworkStateDetector
import app.binding.BlankBookingOrderViewHolder
import app.binding.DeliveryOrderAdapter
import app.binding.PickBookingOrderNewViewHolder
import app.binding.PickBookingOrderViewHolder
import app.binding.SectionHeaderViewHolder
import performance.monitor.PerformanceMonitor
import components.MemoryCacheComponent
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import app.segment.SegmentViewHolderFactory
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import app.dialog.sheet.AppBottomSheet
import analytics.AnalyticsTracker
import io.reactivex.rxkotlin.addTo
import app.util4.dpToPx
import app.util4.dpToPx as dpToPxFloat
import app.util4.findRequiredViewById as findViewInActivity
import app.driver.coroutines.ClearUnreadResult
import app.driver.coroutines.DrivingModeViewModel
import app.driver.coroutines.OrderListViewModel
import app.driver.coroutines.emitSelectedDriver
import app.driver.coroutines.collectSubscriptionEnhancementClicks
import app.driver.coroutines.RepeatOnCreated
import app.driver.coroutines.VanPickOrderLifecycleCollector

class VanPickOrderFragment : TracedFragment() {

    /**
     * Field-injected in onCreateView, and only when the host is a LandingActivity; any other host
     * leaves these lateinit fields unset, so the first read of one throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

    @Inject
    lateinit var preferenceStore: MemoryCacheComponent

    @Inject
    lateinit var orderRepository: OrderRequestRepository2

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var exceptionHandler: ChatErrorHandler

    @Inject
    lateinit var networkConfig: NetworkStateDetector

    @Inject
    lateinit var driverRepository2: DriverRepository2

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var filterOptionPersister: FilterOptionPersister2

    var firstLoadCompleted = false
    var firstLoadTrace: AppBottomSheet? = null
    var secondLoadTrace: AppBottomSheet? = null

    /**
     * Scoped to the activity, so every fragment of the same activity gets this instance. The lazy
     * lookup needs the fragment attached, because requireActivity throws otherwise, and it needs
     * viewModelFactory already injected.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
                .get(OrderListViewModel::class.java)
    }

    val pickOrderContainerViewModel by activityViewModels<DriverHomeViewModel> {
        viewModelFactory
    }

    val vanOrderViewModel by activityViewModels<DrivingModeViewModel> {
        viewModelFactory
    }

    lateinit var binding: FragmentVanPickOrderBinding
    lateinit var disposable: CompositeDisposable

    /**
     * Any change on the observed property reloads the orders with the loading indicator off.
     * onDestroyView detaches it from selectedRegions, so it must not outlive the view.
     */
    @JvmField val itemListChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.loadOrders(false)
        }
    }

    /**
     * Returns without doing anything when the host is not a LandingActivity or has no
     * deepLinkHandler. The activity is started from the host activity, not from the fragment, so
     * the result is delivered to the activity.
     */
    fun openFilterScreen(toBookingsScreen: Boolean) {
        val selectedRegions = viewModel.selectedRegions.get()
        val deepLinkHandler = (activity as? LandingActivity)?.deepLinkHandler ?: return
        val currentRegions = if (selectedRegions == null) emptyList() else ArrayList(selectedRegions)
        val drivingModeActive = DriverRepository2.isDrivingModeActive()
        val hostActivity = deepLinkHandler.activity
        val intent = Intent(hostActivity, FilterActivity::class.java)
        intent.putExtra("driving_mode_active", drivingModeActive)
        intent.putExtra("filter_options", deepLinkHandler.driverRepository2.filterOptionFlow.value)
        intent.putExtra("to_booking", toBookingsScreen)
        intent.putExtra("current_location", ArrayList(currentRegions.toList()))
        intent.putExtra("filter_type", "filter_type_region")
        hostActivity.startActivityForResult(intent, 9385)
    }

    /**
     * Filter changed and opened for bookings refreshes with false. Every other case loads with
     * showLoading; for example filterChanged=true, toBooking=false gives loadOrders(true) when
     * called from onOrderRequestResult.
     */
    fun onFilterResult(filterChanged: Boolean, toBooking: Boolean, showLoading: Boolean) {
        if (filterChanged && toBooking) {
            viewModel.refreshOrders(false)
        } else {
            viewModel.loadOrders(showLoading)
        }
        // Persists whatever option the flow holds now, even when nothing changed, so this must run
        // after the new option has been set.
        filterOptionPersister.saveFilterOption(driverRepository2.filterOptionFlow.value)
    }

    @Inject
    lateinit var testPatch: PlaceholderMarker

    /** The feature flags (the OA roster flag); taken from the application component in onCreateView. */
    lateinit var featureFlagManager: FeatureFlagManager

    /** Whether location is switched on; taken from the application component in onCreateView. */
    lateinit var locationUtil: LocationUtil

    /**
     * Set once the driving-mode reminder has been handled, which ends the minute-by-minute
     * driving-mode check; cleared when driving mode is switched off.
     */
    var pendingRefresh = false

    /**
     * The result of the filter screen (request 9385, opened by openFilterScreen): the chosen
     * options replace the current ones, are saved as the driver's preferences (setFilterOptionAndSavePreferences:
     * PUT order_preference and route_preference) and the list is loaded again; the driving-mode
     * setup's result then turns driving mode on.
     */
    fun onOrderRequestResult(data: Intent) {
        // A result without a filter_options extra is ignored entirely, and nothing is reloaded.
        val filterOption = data.getParcelableExtra<FilterOption>("filter_options") ?: return
        // Compared before the new option is stored. Once it has been set, the two would always be
        // equal and filterChanged would be false.
        val filterChanged = filterOption != driverRepository2.filterOptionFlow.value
        // Runs in the view's lifecycle scope so the suspending save can finish before the reload.
        // If the view is destroyed first, the coroutine is cancelled and the remaining steps are
        // skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            // The requirements filter has sent its order preference on its Apply (FilterApplyJob): it is only set here.
            // The driving-mode setup (its requirements, then its routes) has sent neither: both are saved.
            if (data.getStringExtra("filter_type") == "filter_type_extra_requirement" && !data.getBooleanExtra("driving_mode_setup", false)) driverRepository2.setFilterOption(filterOption) else
            app.driver.coroutines.setFilterOptionAndSavePreferences(viewModel, filterOption)
            // Sequential after the save inside the coroutine, so the list loads with the new
            // option; it always passes showLoading true.
            onFilterResult(filterChanged, data.getBooleanExtra("to_booking", false), true)
            // Driving mode is confirmed only after the options are saved and the list reload has
            // been requested.
            if (data.getBooleanExtra("driving_mode_setup", false)) vanOrderViewModel.onDrivingModeConfirmed()
        }
    }

    /**
     * Runs on every pass of the driving-mode check (once a minute while driving mode is on): the
     * reaching state follows the driving-mode setting, as on resume.
     */
    fun onDrivingModeCheck() {
        vanOrderViewModel.isReachingMode.set(vanOrderViewModel.isDrivingMode.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? LandingActivity)?.let {
            it.landingComponent.component.inject(this)
            val appComponent = it.landingComponent.appComponent as AppComponent
            // checkNotNullFromComponent throws if the component returns null, so a missing binding
            // fails here rather than at first use.
            featureFlagManager = Preconditions.checkNotNullFromComponent(appComponent.userSession)
            locationUtil = Preconditions.checkNotNullFromComponent(appComponent.tokenStore)
        }
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "first_load_order_v2")
        // The view can be created again for the same fragment instance, so the set from the
        // previous view is disposed before it is replaced.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()
        // The binding observes with the view's lifecycle owner, so LiveData-driven bindings stop
        // when the view is destroyed.
        binding = FragmentVanPickOrderBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }
        AnimationHelper.applyItemAnimation(binding.recyclerView, AnimationType.FadeIn)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are detached before the adapter is dropped, so none of them runs against a
        // view that is going away.
        binding.recyclerView.clearOnScrollListeners()
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        viewModel.selectedRegions.removeOnPropertyChangedCallback(itemListChangedCallback)
        // clear disposes every subscription, including the trim-memory one and
        // dataAnalyticsConnector added in onViewCreated.
        disposable.clear()
        (binding.recyclerView.adapter as? DeliveryOrderAdapter)?.let {
            viewModel.disposeDeleted(it.currentItems.toSet())
        }
        // Detaching the adapter releases its hold on the destroyed view hierarchy.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as? LandingActivity)?.binding?.landingToolbar?.let { toolbar ->
            val params = toolbar.layoutParams as AppBarLayout.LayoutParams
            // Flag 0 keeps the shared toolbar fixed while other screens are shown. The cast above
            // requires the toolbar's parent to be an AppBarLayout, otherwise it throws.
            params.scrollFlags = 0
            toolbar.layoutParams = params
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? LandingActivity)?.let { landingActivity ->
            val toolbarBinding = landingActivity.setCustomToolbarView<ToolbarVanPickOrderBinding>(
                    dpToPxFloat(0f),
                    R.layout.toolbar_van_pick_order)
            // The toolbar binding can be null, and then neither view model is attached.
            toolbarBinding?.viewModel = viewModel
            toolbarBinding?.pickOrderContainerViewModel = pickOrderContainerViewModel
        }
        (requireActivity() as? LandingActivity)?.binding?.landingToolbar?.let { toolbar ->
            val params = toolbar.layoutParams as AppBarLayout.LayoutParams
            // SCROLL with ENTER_ALWAYS lets the toolbar scroll away with the list and come back on
            // any downward scroll; onPause resets it to 0.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            toolbar.layoutParams = params
        }
        if (activity != null) {
            // The flag is true only when the list already holds orders: an empty list gives
            // refreshOrders(false).
            viewModel.refreshOrders(!viewModel.orders.isEmpty())
            viewModel.updateDriverInfo()
            // Re-synced on every resume so isReachingMode follows the current driving-mode setting.
            vanOrderViewModel.isReachingMode.set(vanOrderViewModel.isDrivingMode.get())
        }
        // Rebuilt on every resume because the pick and van switches may have changed while the
        // screen was away.
        setupSegmentedControl()
        // With no current driver nothing is emitted for this resume.
        CurrentDriver.driver?.let { driver ->
            viewLifecycleOwner.lifecycleScope.launch {
                emitSelectedDriver(this@VanPickOrderFragment, driver)
            }
        }
    }

    fun setupSegmentedControl() {
        // The segmented control lives in the activity's toolbar, not in this fragment's view
        val segmentedControl = activity?.let { findViewInActivity(R.id.segmented_control, it) as SegmentedControl? }
        segmentedControl?.adapter = SegmentViewHolderFactory(0)
        // Only when both pick and van are enabled does the control show two segments. Otherwise it
        // is emptied, so no switch is offered.
        if (pickOrderContainerViewModel.isPickEnabled.get() && pickOrderContainerViewModel.isVanEnabled.get()) {
            // Clearing first keeps repeated resumes from stacking duplicate segments.
            segmentedControl?.removeAllSegments()
            val orderTypes = listOf(resources.getString(R.string.main_menu_delivery), resources.getString(R.string.main_menu_pick_and_deliver))
            segmentedControl?.addSegments(orderTypes)
            // Width scales with the segment count: two labels give twice
            // liveorder_switch_button_width.
            segmentedControl?.layoutParams?.width = resources.getDimensionPixelSize(R.dimen.liveorder_switch_button_width) * orderTypes.size
            // Only selections reach the view model; deselection callbacks are dropped.
            segmentedControl?.addOnSegmentSelectListener { segmentViewHolder, isSelected, _ ->
                if (isSelected) {
                    pickOrderContainerViewModel.onSegmentSelected(segmentViewHolder)
                }
            }
        } else {
            segmentedControl?.removeAllSegments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Memory-trim levels are delivered on the UI scheduler and the subscription is cleared in
        // onDestroyView. The cast requires the application to be ZenroTecDriverApplication.
        if (activity != null) {
            (activity?.applicationContext as ZenroTecDriverApplication).trimMemorySubject
                    .observeOn(schedulerProvider.ui())
                    .subscribe { level ->
                        viewModel.onTrimMemory(level)
                    }.addTo(disposable)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each error emission opens a new dialog, and collection ends when the view is
            // destroyed.
            viewModel.errorEvent.collect {
                showErrorDialog(this@VanPickOrderFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each event asks for the tutorial; showDrivingModeTutorial decides whether it
            // actually appears.
            vanOrderViewModel.drivingModeTutorialEvent.collect {
                showDrivingModeTutorial(this@VanPickOrderFragment)
            }
        }
        collectSubscriptionEnhancementClicks(viewLifecycleOwner.lifecycleScope)
        // The driving-mode collectors while CREATED, and the list's setup with its collectors on each
        // entry to RESUMED (app.driver.coroutines RepeatOnCreated / VanPickOrderLifecycleCollector).
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnCreated(this@VanPickOrderFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { VanPickOrderLifecycleCollector(this@VanPickOrderFragment)() }
        setHasOptionsMenu(true)

        // Added to the composite so that clearing it in onDestroyView disposes the tracker as
        // well.
        disposable.add(dataAnalyticsConnector)

        // Arguments persist across view re-creation, so a recreated view claims the same order
        // again.
        arguments?.getString("show_order_id", null)?.let {
            viewModel.claimOrder(it)
        }

        // Likewise, each view creation starts polling this order request again.
        arguments?.getString("order_request_uuid", null)?.let {
            vanOrderViewModel.pollOrderDetails(it)
        }
    }
    /**
     * Turns off predictive item animations and routes smooth scrolls through
     * VanPickOrderSmoothScroller aimed at the requested position.
     */
    class SmoothScrollLinearLayoutManager(private val context: Context): LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean = false

        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {

            val linearSmoothScroller = VanPickOrderSmoothScroller(this, context).apply {
                targetPosition = position
            }
            startSmoothScroll(linearSmoothScroller)
        }
    }
    companion object {
        /**
         * Evaluated once when the companion is initialised, not per view.
         */
        val ITEM_SPACING = dpToPx(16)

        fun showErrorDialog(fragment: VanPickOrderFragment) {
            // A detached fragment has no context, so no dialog is shown.
            fragment.context?. let {
                AlertDialog.Builder(it)
                        .setTitle(R.string.caption_data_error)
                        .setMessage(R.string.message_data_error)
                        .setPositiveButton(R.string.caption_ok) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }

        fun showDrivingModeTutorial(fragment: VanPickOrderFragment) {

            // A missing activity gives null, which passes the check below, but the LandingActivity
            // cast then does nothing.
            val isDone = fragment.activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
                    ?.getBoolean("tutorial_driving_mode_done", false)

            if (isDone != true) {
                (fragment.activity as? LandingActivity)?.apply {
                    // Shown only when neither the traffic-info arrow tutorial nor this tutorial is
                    // already visible, so two overlays never stack and an open one is not shown
                    // again.
                    if ((binding.ivTrafficInfoArrowTutorial.visibility != View.VISIBLE) &&
                        (binding.ivDrivingModeTutorial.visibility != View.VISIBLE)) {
                        binding.ivDrivingModeTutorial.run {
                            visibility = View.VISIBLE
                            // Tapping either the image or the text dismisses the tutorial.
                            setOnClickListener { dismissDrivingModeTutorial() }
                        }

                        binding.tvDrivingModeTutorial.run {
                            visibility = View.VISIBLE
                            setOnClickListener { dismissDrivingModeTutorial() }
                        }
                    }
                }
            }
        }

        // Reports which of the sections 100, 101 and 102 lie between the top visible item
        // and the item just above the bottom navigation
        fun computeLandingVisibility(fragment: VanPickOrderFragment): ClearUnreadResult? {
            with(fragment.binding.recyclerView) {
                val bottomNavigationViewHeight =
                        (fragment.requireActivity() as? LandingActivity)
                                ?.binding?.landingNavigation?.height ?: 0
                val viewSet =
                        findChildViewUnder(0f, 0f)
                                ?.let { findContainingItemView(it) }?.let {
                            findContainingViewHolder(it)
                        }
                // Header holders supply drivingMode and order or blank holders supply sectionType,
                // all used as the section number.
                val startPosition = when (viewSet) {
                    null -> return null
                    is SectionHeaderViewHolder -> viewSet.drivingMode
                    is PickBookingOrderViewHolder -> viewSet.sectionType
                    is PickBookingOrderNewViewHolder -> viewSet.sectionType
                    is BlankBookingOrderViewHolder -> viewSet.sectionType
                    else -> {
                        // Any other holder is logged and no result is returned.
                        fragment.exceptionHandler.logException(IllegalStateException("Unexpected viewHolder $viewSet"))
                        return null
                    }
                }
                // Probes the last pixel row above the bottom navigation; height 1800 and a
                // navigation bar of 150 give y = 1649.
                val endViewSet = findChildViewUnder(0f, (height - bottomNavigationViewHeight - 1).toFloat())
                        ?.let { findContainingItemView(it) }?.let {
                            findContainingViewHolder(it)
                        }
                val endPosition = when (endViewSet) {
                    // Nothing at the bottom counts as open-ended, so every section from the start
                    // onwards is treated as visible.
                    null -> Int.MAX_VALUE
                    is SectionHeaderViewHolder -> endViewSet.drivingMode
                    is PickBookingOrderViewHolder -> endViewSet.sectionType
                    is PickBookingOrderNewViewHolder -> endViewSet.sectionType
                    is BlankBookingOrderViewHolder -> endViewSet.sectionType
                    else -> {
                        fragment.exceptionHandler.logException(IllegalStateException("Unexpected viewHolder $endViewSet"))
                        return null
                    }
                }
                // Each flag is true when its section number lies within start..end; for example
                // start 100 and end 101 give order and job true and bulk false.
                val enableOrderLanding = startPosition <= 100 && 100 <= endPosition
                val enableJobLanding = startPosition <= 101 && 101 <= endPosition
                val enableBulkLanding = startPosition <= 102 && 102 <= endPosition

                return ClearUnreadResult(enableOrderLanding, enableJobLanding, enableBulkLanding)
            }

        }

        /** The margin SetUpPickOrderScreen takes off the screen width for the driving-mode view model's available width (px). */
        const val SCREEN_MARGIN = 40

        /** The class's stability flags as the Compose compiler records them (VanPickOrderSetupCoroutine reads them). */
        const val stableFlags = 8
    }

    /** Whether the driver is scrolling the list: VanPickScrollListener (kind 1) reports each start and each stop. */
    var isListScrolling = false

    /**
     * Flips on every call rather than reading a state, so it stays correct only while start and
     * stop reports strictly alternate.
     */
    fun onListScrollStateChanged() {
        isListScrolling = !isListScrolling
    }
}
