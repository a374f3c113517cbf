/*
 * Builds the dashboard screen from a DashboardStateHolder shared through the activity, using the
 * factory taken from the landing activity's app component. onCreateView binds the layout, starts
 * driver verification, attaches a dispatcher to selectedTab and starts the view's flow collectors.
 * onDestroyView removes that dispatcher and clears the disposables. onResume installs the activity
 * toolbar and then launches a state emission. The toolbar is a segmented control when
 * showSettlementLiveData is true and a spinner otherwise, with two or three tab labels.
 */
package hk.zenrotec.gogodriver.landing.dashboard

import android.os.Bundle
import app.core3.AppComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.segment.SegmentViewHolderFactory
import app.core3.TracedFragment
import app.dashboard.collectFirstFlow
import app.dashboard.collectFourthFlowWhenCreated
import app.dashboard.collectSecondFlowWhenCreated
import app.dashboard.collectThirdFlowWhenCreated
import app.dashboard.DashboardItemSelectedListener
import app.dashboard.DashboardTabListener
import app.dashboard.DashboardStateHolder
import app.dashboard.DriverVerificationLambda
import app.dashboard.EmitDashboardStateLambda
import app.dashboard.collectFifthFlowWhenCreated
import app.binding.BindingDispatcher
import app.util4.dpToPx
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDashboardBinding
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardV1Binding
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardV2Binding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Driver app dashboard component.
 */
class DashboardFragment : TracedFragment() {

    /**
     * Must be assigned before viewModel is first read, because the activityViewModels lazy uses
     * this factory then, and reading an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this model outlives the fragment's view and is the same instance
     * across each recreated view.
     */
    val viewModel: DashboardStateHolder by activityViewModels { viewModelFactory }

    /**
     * It is only cleared and never disposed, so later views can keep adding to it.
     */
    val disposables = CompositeDisposable()

    /**
     * Kept so onDestroyView removes the exact callback that was added; null while no view exists.
     */
    private var selectedTabCallback: BindingDispatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // LandingActivity.
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent

        firebasePerformanceTraceConnector = requireNotNull(component.performanceTrace)
        performanceManager = requireNotNull(component.performanceManager)

        // Set before binding.viewModel below, whose read of viewModel triggers the lazy lookup
        // that uses this factory.
        viewModelFactory = requireNotNull(component.viewModelStore)

        val binding = FragmentDashboardBinding.bind(view)

        binding.viewModel = viewModel
        // Runs on the view model's scope, not the view's, so verification continues past view
        // destruction; each new view starts another run.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = DriverVerificationLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Without removal in onDestroyView, each recreated view would add another callback to the
        // longer-lived model.
        selectedTabCallback = BindingDispatcher(viewModel, 21).also {
            viewModel.selectedTab.addOnPropertyChangedCallback(it)
        }

        // launchWhenStarted pauses this collector whenever the view drops below STARTED and
        // resumes it afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectFifthFlowWhenCreated(this@DashboardFragment) }

        // These four start at once with no started-state gate here and run until the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectFirstFlow(this@DashboardFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSecondFlowWhenCreated(this@DashboardFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectThirdFlowWhenCreated(this@DashboardFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectFourthFlowWhenCreated(this@DashboardFragment) }
        // The toolbar spinner's pick (DashboardItemSelectedListener) is the selected tab, as the v2 segments set it.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.selectionEvents.collect { viewModel.selectedTab.set(it) } }
        return binding.root
    }

    override fun onDestroyView() {
        selectedTabCallback?.let { viewModel.selectedTab.removeOnPropertyChangedCallback(it) }
        selectedTabCallback = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the toolbar view, its adapter and its listeners are set again each
     * time.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as? LandingActivity

        activity?.let {
            // The settlement flag picks the toolbar: the v2 segmented control when true, the v1
            // dropdown spinner when false.
            if (viewModel.showSettlementLiveData.get()) {
                val binding = it.setCustomToolbarView<ToolbarDashboardV2Binding>(dpToPx(0f), R.layout.toolbar_dashboard_v2)
                // Every call is null-safe, so a null toolbar binding skips all segment setup
                // without error.
                binding?.toolbarSegmentedControl?.setAdapter(SegmentViewHolderFactory(0))
                binding?.toolbarSegmentedControl?.addOnSegmentClickListener(DashboardTabListener(it, this))
                binding?.toolbarSegmentedControl?.notifyConfigIsChanged()

                val values = arrayListOf(it.getString(R.string.current_status),
                    it.getString(R.string.history))

                // The credit label is appended last, so the order is current status, history, then
                // credit.
                if (viewModel.showCreditsPage.get()) {
                    values.add(it.getString(R.string.credit))
                }

                // The column count follows the label count: two without credits, three with.
                binding?.toolbarSegmentedControl?.columnCount = values.size
                binding?.toolbarSegmentedControl?.let {
                    it.addSegments(values)
                }

                binding?.toolbarSegmentedControl?.let {
                    // getInt falls back to the current selectedTab only when the key is missing.
                    val initialAssignmentTab = arguments?.getInt(
                        "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                        viewModel.selectedTab.get()) ?: viewModel.selectedTab.get()

                    // Navigation instruction 3 selects the first segment, 17 the second, anything else the third.
                    it.setSelectedSegment(if (arguments?.containsKey("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction") != true) initialAssignmentTab else when (initialAssignmentTab) {
                        // For example, instruction 17 selects segment 1 (history); when no
                        // instruction is present, the selectedTab value itself is the segment
                        // index.
                        3 -> 0
                        17 -> 1
                        else -> 2
                    })

                    // For example, three labels give three times dashboard_toolbar_width; a null
                    // layoutParams leaves the width unchanged.
                    it.layoutParams?.width = values.size * resources.getDimensionPixelSize(R.dimen.dashboard_toolbar_width)
                }
            } else {
                val binding = it.setCustomToolbarView<ToolbarDashboardV1Binding>(dpToPx(0f), R.layout.toolbar_dashboard_v1)
                val spinner = binding?.toolbarSpinner
                val values = arrayListOf(it.getString(R.string.current_status),
                    it.getString(R.string.history))

                if (viewModel.showCreditsPage.get()) {
                    values.add(it.getString(R.string.credit))
                }

                // The closed spinner shows the selected label with dashboard_dropdown_title, and
                // the open list uses dashboard_dropdown_item.
                val adapter = ArrayAdapter(it, R.layout.dashboard_dropdown_title, values)
                adapter.setDropDownViewResource(R.layout.dashboard_dropdown_item)
                spinner?.adapter = adapter


                // A new listener is set on each resume and replaces the previous one.
                spinner?.onItemSelectedListener = DashboardItemSelectedListener(this)
            }
        }
        // Launched on the view model's scope, so the emission is not cancelled with the view.
        viewModel.viewModelScope.launch { EmitDashboardStateLambda(viewModel)() }
    }
}
