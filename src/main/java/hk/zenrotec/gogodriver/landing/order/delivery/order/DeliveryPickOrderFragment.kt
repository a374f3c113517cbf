/*
 * Shows the driver's list of delivery pick orders and keeps the landing activity's toolbar in step
 * with it. onCreateView pulls every dependency from the LandingActivity component, so all later
 * steps read fields it set. It also renews the disposable container and binds the layout to a
 * fragment-scoped list view model. onResume installs the custom toolbar and the location filter,
 * launches collectors, posts the current driver's document flags and refreshes the list.
 * onViewCreated starts coroutines tied to the view's lifecycle and opens a one-shot order from the
 * arguments. onPause and onDestroyView undo the toolbar scrolling and release the items' models.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.order

import analytics.OrderAnalyticsTracker

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import animation.animateFadeIn

import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.core3.TaggedLambda
import performance.monitor.PerformanceMonitor
import app.PickOrderFactory

import com.google.android.material.appbar.AppBarLayout

import dagger.internal.Preconditions

import app.delivery.orders.PickOrderAvailabilityCollector
import app.delivery.orders.PickOrderLifecycleLauncher
import app.delivery.orders.DeliveryOrderListViewModel
import app.delivery.orders.DriverStatusEmitter
import app.delivery.orders.OnViewCreatedCollector
import app.delivery.orders.PickOrderNavigationCollector
import app.delivery.orders.PickOrderRefreshEmitter
import app.delivery.orders.PickOrderOrdersCollector
import app.delivery.orders.RegionFilterContract
import app.delivery.orders.RegionResultCallback
import app.delivery.orders.fetchAndSelectOrder

import app.order.ui.FilterOptionPersister2

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.databinding.ToolbarDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.order.history.LoadMoreScrollListener
import app.order.history.FragmentClickHandler

import app.order.item.DriverHomeViewModel

import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import app.binding.PickDeliveryOrderItemViewModel

import app.segment.SegmentViewHolder
import app.segment.SegmentViewHolderFactory

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl

import app.util4.dpToPx
import app.util4.findRequiredViewById
import app.core3.AppComponent

/**
 * Two view models are used: one scoped to this fragment, and one scoped to the activity, so the
 * other fragments of the same activity share its state.
 */
class DeliveryPickOrderFragment : TracedFragment() {

    /**
     * Set only in onCreateView, and only when the host is a LandingActivity; both view-model
     * lookups read it, so neither can be touched before that.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var driverRepository2: DriverRepository2

    lateinit var pickOrderFactory: PickOrderFactory

    lateinit var filterOptionPersister: FilterOptionPersister2

    /**
     * Renewed on every onCreateView and cleared in onDestroyView; the analytics tracker is added
     * to it once the view exists.
     */
    lateinit var disposable: CompositeDisposable

    /**
     * The first read happens while the binding is inflated, so viewModelFactory must already be
     * assigned.
     */
    val viewModel: DeliveryOrderListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DeliveryOrderListViewModel::class.java]
    }
    lateinit var binding: FragmentDeliveryPickOrderBinding

    /**
     * The store, extras and factory producers run only when value is first read, so
     * requireActivity() and viewModelFactory are needed at that time, not at construction.
     */
    val viewModelDelegate = createViewModelLazy(
        DriverHomeViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory },
    )

    /**
     * The location-filter segment clicks (emitPickOrderValue; PickOrderEventCollector kind 4 reads
     * each as a SegmentViewHolder). With no replay and a one-slot buffer that drops the oldest
     * value, tryEmit never suspends or fails. Only the newest pending click waits for a slow
     * collector, and values emitted while nothing collects are lost.
     */
    val refreshChannel = MutableSharedFlow<SegmentViewHolder>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

    val pickOrderContainerViewModel: DriverHomeViewModel get() = viewModelDelegate.value

    /**
     * Result launchers must be registered before the fragment is started, hence field
     * initializers. The two differ only in isPickup and in the index handed to
     * RegionResultCallback.
     */
    val permissionLauncher = registerForActivityResult(
        RegionFilterContract(
            isPickup = true
        ),
        RegionResultCallback(this, 0)
    )

    val secondPermissionLauncher = registerForActivityResult(
        RegionFilterContract(
            isPickup = false
        ),
        RegionResultCallback(this, 1)
    )

    val navigationCallback = LoadMoreScrollListener(this, 2)

    /**
     * The control that already holds the click handler, so that repeated onResume calls add one
     * listener per control instance, not one per call.
     */
    private var locationFilterClickControl: SegmentedControl? = null

    /**
     * Runs on every onResume and looks the control up through the activity, so a missing activity
     * leaves control null and every step is skipped.
     */
    fun setUpLocationFilter() {
        // add the segment control for handling filter
        val control = activity?.let { findRequiredViewById(R.id.location_filter_control, it) as SegmentedControl? }
        control?.setAdapter(SegmentViewHolderFactory(0))

        // Both the filter flag and the location permission must hold; otherwise the existing
        // segments are left as they are.
        if (pickOrderContainerViewModel.isLocationFilterEnabled.get() &&
            pickOrderContainerViewModel.hasLocationPermission.get()
        ) {
            control?.notifyConfigIsChanged()

            val contents = listOf(
                resources.getString(R.string.delivery_order_filter_current_location),
                resources.getString(R.string.all),
            )
            // The driver's pick is kept: removing the segments clears the selection.
            val selectedSegment = control?.selectedSegment
            control?.removeAllSegments()
            control?.let { it.addSegments(contents) }
            // A negative index is skipped, so nothing is restored when there was no selection.
            selectedSegment?.takeIf { it >= 0 }?.let { control?.setSelectedSegment(it) }
            control?.layoutParams?.let {
                // The two labels give a width of 2 × city_item_approx_width pixels.
                it.width = contents.size * resources.getDimensionPixelSize(R.dimen.city_item_approx_width)
            }

            // Identity comparison: a newly inflated control gets the handler, the one already
            // wired does not.
            if (control != null && control !== locationFilterClickControl) {
                control.addOnSegmentClickListener(FragmentClickHandler(this, 3))
                locationFilterClickControl = control
            }
        } else {
            control?.notifyConfigIsChanged()
        }
    }


    /** Hands a location-filter segment click to refreshChannel (FragmentClickHandler kind 3). */
    suspend fun emitPickOrderValue(holder: SegmentViewHolder) {
        PickOrderRefreshEmitter(this, holder).start()
    }

    /**
     * The order-type segments (delivery / pick and deliver) of the activity's toolbar, as the van
     * list sets them up: shown only when both modes are enabled, a selection switches the
     * container's mode.
     */
    fun setupSegmentedControl() {
        val segmentedControl = activity?.let { findRequiredViewById(R.id.segmented_control, it) as SegmentedControl? }
        segmentedControl?.setAdapter(SegmentViewHolderFactory(0))
        // Both pick and van modes must be enabled; with either off, the segments are removed and
        // no listener is added.
        if (pickOrderContainerViewModel.isPickEnabled.get() && pickOrderContainerViewModel.isVanEnabled.get()) {
            segmentedControl?.removeAllSegments()
            val orderTypes = listOf(resources.getString(R.string.main_menu_delivery), resources.getString(R.string.main_menu_pick_and_deliver))
            segmentedControl?.addSegments(orderTypes)
            // Two order types give a width of 2 × liveorder_switch_button_width pixels.
            segmentedControl?.layoutParams?.width = resources.getDimensionPixelSize(R.dimen.liveorder_switch_button_width) * orderTypes.size
            segmentedControl?.addOnSegmentSelectListener { segmentViewHolder, isSelected, _ ->
                if (isSelected) {
                    // Deselect events are ignored; only the newly selected segment reaches the
                    // container view model.
                    pickOrderContainerViewModel.onSegmentSelected(segmentViewHolder)
                }
            }
        } else {
            segmentedControl?.removeAllSegments()
        }
    }

    // Injects the dependencies and binds the layout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // With any other host nothing is injected, and the first lateinit read below throws.
        activity.let { activity ->
            if (activity is LandingActivity) {
                val component = activity.landingComponent.appComponent as AppComponent

                firebasePerformanceTraceConnector =
                    Preconditions.checkNotNullFromComponent(component.performanceTrace)
                performanceManager =
                    Preconditions.checkNotNullFromComponent(component.performanceManager)

                viewModelFactory =
                    Preconditions.checkNotNullFromComponent(component.viewModelStore)
                schedulerProvider =
                    Preconditions.checkNotNullFromComponent(component.schedulerProvider)
                dataAnalyticsConnector =
                    Preconditions.checkNotNullFromComponent(component.getCrashReporter())
                driverRepository2 =
                    Preconditions.checkNotNullFromComponent(component.driverRepository)

                pickOrderFactory =
                    Preconditions.checkNotNullFromComponent(component.pickOrderFactoryProvider.get())
                // These five results are not stored; each call only makes
                // checkNotNullFromComponent throw if the component returns null.
                Preconditions.checkNotNullFromComponent(component.reimbursementIsSupported())
                Preconditions.checkNotNullFromComponent(component.reimburseDefaultActiveFlag())
                Preconditions.checkNotNullFromComponent(component.employmentVerificationSchemaIsSupported())
                Preconditions.checkNotNullFromComponent(component.selfieIsSupported())
                Preconditions.checkNotNullFromComponent(
                    component.mapMultipleDeliveryPointsMarkerLimitProvider.get()
                )

                filterOptionPersister =
                    Preconditions.checkNotNullFromComponent(component.filterOptionPersisterProvider.get())
            }
        }

        // Starts the first-load trace each time the view is created, using the trace connector
        // assigned above.
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "first_load_delivery_order_v2")

        // A view can be created again on the same fragment instance. The old container is
        // disposed, and a new one is made because RxJava disposes anything added to a disposed
        // CompositeDisposable at once.
        if (::disposable.isInitialized)
            disposable.dispose()

        disposable = CompositeDisposable()

        binding = FragmentDeliveryPickOrderBinding.inflate(inflater).apply {
            // Ties the binding's observable updates to the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@DeliveryPickOrderFragment.viewModel
            recyclerView.animateFadeIn()
        }

        return binding.root
    }

    // To clean up the View references
    override fun onDestroyView() {
        // clear() disposes the held items but keeps the container usable.
        disposable.clear()

        // Runs before super.onDestroyView while binding and its adapter still exist.
        disposeOrderItems()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // requireActivity() throws when the fragment is detached; any host other than
        // LandingActivity is skipped.
        val context: LandingActivity? = requireActivity().let { if (it is LandingActivity) it else  null }
        context?.let {
            val toolbar = context.binding.landingToolbar
            val layoutParams =
                toolbar.layoutParams as AppBarLayout.LayoutParams
            // Zero pins the toolbar, so the scroll-away behaviour set in onResume doesn't carry
            // over to other screens.
            layoutParams.scrollFlags = 0
            // The params are assigned back so the toolbar picks up the changed flags.
            toolbar.layoutParams = layoutParams
        }
    }

    override fun onResume() {
        super.onResume()

        val context: LandingActivity? =
            requireActivity().let { if (it is LandingActivity) it else null }

        context?.let {
            // Replaces the activity's toolbar content with this screen's layout and binds both
            // view models to it.
            val toolbarBinding = context.setCustomToolbarView<ToolbarDeliveryPickOrderBinding>(
                dpToPx(0f),
                R.layout.toolbar_delivery_pick_order
            ) as ToolbarDeliveryPickOrderBinding?
            toolbarBinding?.viewModel = viewModel
            toolbarBinding?.pickOrderContainerViewModel = pickOrderContainerViewModel
            val toolbar = context.binding.landingToolbar
            val layoutParams =
                toolbar.layoutParams as AppBarLayout.LayoutParams
            // SCROLL lets the toolbar leave with the list; ENTER_ALWAYS brings it back on any
            // downward scroll.
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            toolbar.layoutParams = layoutParams
        }

        setUpLocationFilter()

        // Launched in the fragment's scope, so each onResume starts another coroutine that is
        // cancelled only when the fragment is destroyed.
        lifecycleScope.launch { PickOrderAvailabilityCollector(this@DeliveryPickOrderFragment).run() }

        // The status emitter starts only when a current driver is known.
        CurrentDriver.driver?.let { driver ->
            lifecycleScope.launch { DriverStatusEmitter(this@DeliveryPickOrderFragment, driver).start() }
        }

        // post update states for filtering
        val viewModel = viewModel
        val driver: Driver? = CurrentDriver.driver
        when (driver) {
            // Without a driver the documents count as valid: not expired and all uploaded.
            null -> {
                viewModel.apply {
                    documentsExpired.set(false)
                    isDocumentsAllUploaded.set(true)
                }
            }

            else -> {
                viewModel.apply {
                    documentsExpired.set(driver.isDriverExpired)
                    isDocumentsAllUploaded.set(driver.isAllExpiredDocumentsUploaded)
                    this.driver.set(driver)
                }
            }
        }
        viewModel.refresh()
        // Passes whether the list held any orders at the moment refresh() returned.
        viewModel.updateAcceptable(!viewModel.orders.isEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch { PickOrderLifecycleLauncher(this@DeliveryPickOrderFragment).start() }

        // Bound to the view lifecycle so view events stop with the view. The other collectors here
        // are bound to the view lifecycle as well.
        viewLifecycleOwner.lifecycleScope.launch { OnViewCreatedCollector(this, this@DeliveryPickOrderFragment).run() }

        viewLifecycleOwner.lifecycleScope.launch { PickOrderOrdersCollector(this@DeliveryPickOrderFragment).start() }

        setHasOptionsMenu(true)

        // From here the analytics tracker is disposed whenever the container is cleared or
        // disposed.
        disposable.add(dataAnalyticsConnector)

        viewLifecycleOwner.lifecycleScope.launch { PickOrderNavigationCollector(this@DeliveryPickOrderFragment).start() }

        // The arguments are cleared after reading, so an order passed in is fetched and selected
        // once, not again when the view is recreated.
        arguments?.let {
            it.getString("order_uuid", null)?.also { uuid ->
                val viewModel = viewModel
                // The view model's scope keeps the fetch alive past the view, as long as the view
                // model itself.
                viewModel.viewModelScope.launch { fetchAndSelectOrder(viewModel, uuid) }
            }
            it.clear()
        }

        // location filter
        binding.locationFilterContainer.isVisible = true
    }

    // Disposes the models of the items still held by the adapter
    /**
     * The result of the additional-filter screen (request 9386): TaggedLambda kind 17 applies and
     * saves the filters it returns ("RESULT_FILTERS"), which loads the list again, and tracks them.
     */
    fun onOrderRequestResult(data: Intent) {
        TaggedLambda(data, 17)(this)
    }

    /**
     * Called from onDestroyView, so each item model still held by the list is disposed together
     * with the view.
     */
    fun disposeOrderItems() {
        // The cast assumes the list's adapter has been set to a DeliveryOrderAdapter; a null or
        // other adapter makes it throw.
        val adapter = binding.recyclerView.adapter as DeliveryOrderAdapter

        // The items are copied into a set, so disposal walks a snapshot and an item listed twice
        // is handled once.
        val deletedItems = adapter.currentItems.toSet()
        for (flexible in deletedItems) {
            val itemModel = (flexible as? OrderFlexibleItem)?.viewModel
            // Every non-null item model is disposed; items that are not OrderFlexibleItem are
            // skipped.
            if (itemModel is PickDeliveryOrderItemViewModel) {
                itemModel.dispose()
                continue
            }
            itemModel?.dispose()
        }
    }

    /**
     * Layout manager that scrolls with [DeliveryPickOrderSmoothScroller].
     */
    class SmoothScrollLayoutManager(val context: Context?) :
        LinearLayoutManager(context) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            // A new scroller is built for each request and given this manager and the stored
            // context.
            val smoothScroller: RecyclerView.SmoothScroller = DeliveryPickOrderSmoothScroller(
                this,
                context
            )
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        /**
         * Returning false stops the RecyclerView from doing the pre-layout pass that predictive
         * item animations need.
         */
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }
}
