/*
 * Builds the order history screen inside the landing activity. onCreateView takes its dependencies
 * from the activity's component and binds the layout to an OrderHistoryViewModel shared at
 * activity scope. It then seeds a seven-day date range, starts the view model's coroutines and
 * sets up the toolbar and a two-segment control that sits in the activity. The property callbacks
 * it adds to the view model's date fields are kept in a list, and onDestroyView removes them.
 * reloadOnResume makes onResume skip the reload right after the view is built and reload on each
 * later resume.
 */
package hk.zenrotec.gogodriver.landing.order.history

import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.order.history.collectRepositoryFlowCoroutine
import app.order.history.DateRangeChangedCallback
import app.order.history.DeliveryFilterCollector
import app.order.history.FragmentClickHandler
import app.order.history.MyOrderSetupBlock
import app.order.history.OrderCardFlagCoroutine
import app.order.history.OrderCardRevampCheck
import app.order.history.OrderHistoryViewModel
import orderhistory.OrderResultCallback
import app.order.history.PremiumVanCheck
import app.order.history.RecordFilterContract
import app.order.history.RecordFilterFlagCoroutine
import app.order.history.SelectedOrderCollector
import app.order.history.TaskFlowCollector
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.segment.SegmentViewHolderFactory
import app.util4.MiscUtils
import app.util4.dpToPx
import app.util4.findRequiredViewById
import analytics.OrderAnalyticsTracker
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentMyOrderBinding
import hk.zenrotec.gogodriver.databinding.ToolbarMyOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import dagger.internal.Preconditions
import app.core3.AppComponent

class MyOrderFragment : TracedFragment() {

    lateinit var binding: FragmentMyOrderBinding

    /**
     * Scoped to the activity, so it outlives this fragment's views and is shared with anything
     * else that asks the activity for it. The lazy factory lambda reads viewModelFactory, so that
     * field has to be assigned before the first read, which is the binding step in onCreateView.
     */
    val viewModel: OrderHistoryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[OrderHistoryViewModel::class.java]
    }

    /**
     * A new one is made for each view; onDestroyView only clears it.
     */
    lateinit var disposable: CompositeDisposable

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var epodSubmissionRepository: EpodSubmissionRepository

    lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

    /**
     * Registered in a field initializer, so it is registered while the fragment is being
     * constructed, as the activity-result API requires.
     */
    val activityResultLauncher = registerForActivityResult(RecordFilterContract(this, 0), OrderResultCallback(this, 0))

    // Set once the view is created, so that the first onResume after it does not reload the orders.
    var reloadOnResume = false

    /**
     * The view model outlives each view, so callbacks left on its fields would stay attached and
     * pile up across view recreations; this list lets onDestroyView remove exactly the ones added
     * here.
     */
    private val dateRangeCallbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_my_order, container, false)

        // Dependencies are injected only when the host is a LandingActivity; each one is checked
        // for non-null as it is assigned.
        val landingActivity = activity as? LandingActivity
        if (landingActivity != null) {
            with(landingActivity.landingComponent.appComponent as AppComponent) {
                firebasePerformanceTraceConnector = performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
                this@MyOrderFragment.performanceManager = performanceManager().also { Preconditions.checkNotNullFromComponent(it) }
                this@MyOrderFragment.viewModelFactory = viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
                this@MyOrderFragment.schedulerProvider = getSchedulerProvider().also { Preconditions.checkNotNullFromComponent(it) }
                Preconditions.checkNotNullFromComponent(featureFlagManager())
                this@MyOrderFragment.epodSubmissionRepository = epodSubmissionRepositoryProvider.get().also { Preconditions.checkNotNullFromComponent(it) }
                dataAnalyticsConnector = getCrashReporter().also { Preconditions.checkNotNullFromComponent(it) }
            }
        }

        // Disposes the disposable left from a previous view before replacing it, because
        // onDestroyView clears it but does not dispose it.
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()

        binding = FragmentMyOrderBinding.bind(rootView)
        binding.viewmodel = viewModel

        with(viewModel) {
            // With no current driver none of these flags or coroutines run, and isCourier and
            // isDriver keep their earlier values.
            CurrentDriver.driver?.let { driver ->
                isCourier.set(driver.isCourier)
                isDriver.set(driver.isDriver)
                viewModelScope.launch { RecordFilterFlagCoroutine(this@with, driver).execute() }
                viewModelScope.launch { OrderCardRevampCheck(this@with).run() }
                viewModelScope.launch { PremiumVanCheck(this@with).run() }
                viewModelScope.launch { OrderCardFlagCoroutine(this@with).execute() }
            }

            // Added before the range is seeded, so the set calls below reach it; the second
            // callback is added after seeding and sees only later changes.
            var onDateChangedCallback: Observable.OnPropertyChangedCallback =
                DateRangeChangedCallback(this, 1)
            dateRangeLabel.addOnPropertyChangedCallback(onDateChangedCallback)
            dateRangeText.addOnPropertyChangedCallback(onDateChangedCallback)
            dateRangeCallbacks.add(onDateChangedCallback)

            // The end is the Sunday of the calendar's current week, and the start is six days
            // earlier, which gives a seven-day range counting both ends.
            val calendarNow = MiscUtils.startOfWeekInZone(settings)
            calendarNow.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            dateRangeText.set(calendarNow.time)
            endDate = calendarNow.time
            calendarNow.add(Calendar.DATE, -6)
            dateRangeLabel.set(calendarNow.time)
            startDate = calendarNow.time

            onDateChangedCallback = DateRangeChangedCallback(this, 0)
            dateRangeLabel.addOnPropertyChangedCallback(onDateChangedCallback)
            dateRangeText.addOnPropertyChangedCallback(onDateChangedCallback)
            dateRangeCallbacks.add(onDateChangedCallback)

            // These coroutines run in viewModelScope, so they last until the view model is
            // cleared, not until this view is destroyed, and each onCreateView launches another
            // set.
            viewModelScope.launch { TaskFlowCollector(this@with) }

            selectedCount.set(R.drawable.ic_filter_preference_default)
            viewModelScope.launch { DeliveryFilterCollector(this@with) }

            viewModelScope.launch { collectRepositoryFlowCoroutine(this@with) }

            viewModelScope.launch { SelectedOrderCollector(this@with) }
        }

        setHasOptionsMenu(true)
        (activity as? LandingActivity)?.run {
            val toolbarBinding =
                setCustomToolbarView<ToolbarMyOrderBinding>(dpToPx(0f), R.layout.toolbar_my_order)
            toolbarBinding?.viewModel = this@MyOrderFragment.viewModel
        }

        // Looked up in the activity rather than in rootView; if it is null, every
        // segmented-control step below is skipped.
        val segmentedControl =
            activity?.let { findRequiredViewById(R.id.segmentedControl, it) as SegmentedControl? }
        segmentedControl?.setAdapter(SegmentViewHolderFactory(0))
        segmentedControl?.addOnSegmentClickListener(FragmentClickHandler(this@MyOrderFragment, 0))
        segmentedControl?.notifyConfigIsChanged()

        val items = listOf(
            resources.getString(R.string.order_history_book_on),
            resources.getString(R.string.order_delivery_driver_order)
        )
        if (segmentedControl != null) {
            segmentedControl.addSegments(items)
        }

        // Position 1 is the driver-order segment and 0 is the book-on segment, following the order
        // of items.
        val selectedPosition =
            if (viewModel.isDeliveryFilterEnabled.get()) 1 else 0
        segmentedControl?.setSelectedSegment(selectedPosition)

        // Size the segmented control to fit all of its segments
        segmentedControl?.layoutParams?.width =
            items.size * resources.getDimensionPixelSize(R.dimen.records_segment_item_width)
        reloadOnResume = true

        return rootView
    }

    /**
     * Removes each stored callback from both date fields, because each callback was added to both
     * of them.
     */
    override fun onDestroyView() {
        disposable.clear()
        dateRangeCallbacks.forEach {
            viewModel.dateRangeLabel.removeOnPropertyChangedCallback(it)
            viewModel.dateRangeText.removeOnPropertyChangedCallback(it)
        }
        dateRangeCallbacks.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume except the first one after onCreateView.
        if (!reloadOnResume) viewModel.loadOrders(1)
        reloadOnResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, so this block is cancelled at onDestroyView and launched
        // again for each new view.
        viewLifecycleOwner.lifecycleScope.launch { MyOrderSetupBlock(this@MyOrderFragment) }
    }

}
