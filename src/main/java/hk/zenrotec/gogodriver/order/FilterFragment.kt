/*
 * Shows the requirement filter page inside FilterActivity, sharing OrderFilterViewModel with it
 * through the activity's ViewModel store. When the view is created, it injects dependencies from
 * the activity's component. Once started, it builds one checkbox per package in the server config.
 * The boxes and the view model's setRequiredFilter and vehicleTypeSelections stay in step both
 * ways. onDestroyView clears the subscriptions and the selections callback, so each new view
 * starts fresh.
 */
package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import featureflag.FeatureFlagManager
import app.order.ui.OrderFilterViewModel
import app.order.ui.FilterFragmentCallback
import app.order.ui.setupFilterCoroutine
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.addTo
import dagger.internal.Preconditions
class FilterFragment : TracedFragment() {

    /**
     * Scoped to the activity, so it returns the instance FilterActivity already created in its
     * onCreate.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[OrderFilterViewModel::class.java] }

    val disposables = CompositeDisposable()

    lateinit var driverRepository2: DriverRepository2

    lateinit var serverConfigConnector: ServerConfigConnector2

    private lateinit var schedulerProvider: SchedulerProvider

    lateinit var featureFlagManager: FeatureFlagManager

    var hasPendingRequest = false

    private var selectionsCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_filter, container, false) as ViewGroup

        // Inject dependencies from the activity's component
        (activity as? FilterActivity)?.let { filterActivity ->
            val component = filterActivity.filterComponent.component as AppComponent
            firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(component.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(component.performanceManager)
            driverRepository2 = Preconditions.checkNotNullFromComponent(component.driverRepository)
            serverConfigConnector = Preconditions.checkNotNullFromComponent(component.serverConfigConnector)
            schedulerProvider = Preconditions.checkNotNullFromComponent(component.schedulerProvider)
            featureFlagManager = Preconditions.checkNotNullFromComponent(component.featureFlagManager())
        }

        val binding = FragmentFilterBinding.bind(root).apply { this.viewModel = this@FilterFragment.viewModel }

        // setup finishes before setupFilterCoroutine starts, since both run in order in one
        // coroutine.
        lifecycleScope.launch {
            viewModel.setup()
            setupFilterCoroutine(this@FilterFragment, binding, inflater)
        }
        viewModel.vehicleTypeSubject.subscribe { FilterFragmentCallback(this, 1)(it) }.addTo(disposables)

        // Waits until the fragment is started. Boxes are rebuilt only when none exist yet or the
        // destination row is showing.
        lifecycleScope.launchWhenStarted {
            if (binding.layoutRequirement.childCount == 0 || viewModel.showDestinationRow.get() == true) {
                // Takes the config flow's first value; without one, no boxes are built.
                val serverConfig = serverConfigConnector.getConfig().firstOrNull() ?: return@launchWhenStarted

                binding.layoutRequirement.removeAllViews()

                // Each package entry gives the label shown as the box text and the key kept as its
                // tag.
                for ((requirement, key) in serverConfig.packages) {
                    val checkBox = inflater.inflate(R.layout.item_requirement_filter, binding.layoutRequirement, false) as CheckBox
                    checkBox.text = requirement
                    checkBox.tag = key
                    // Initial ticks come from the keys already in setRequiredFilter.
                    checkBox.isChecked = viewModel.setRequiredFilter.contains(key)
                    checkBox.setOnCheckedChangeListener { _, _ ->
                        viewModel.setRequiredFilter.clear()
                        for (index in 0 until binding.layoutRequirement.childCount) {
                            val v = binding.layoutRequirement.getChildAt(index) as CheckBox
                            if (v.isChecked) {
                                viewModel.setRequiredFilter.add(v.tag as String)
                            }
                        }
                        // The ticks stand where currentFilterOptions reads the requirements: each box's key, ticked or not.
                        viewModel.vehicleTypeSelections.set(viewModel.vehicleTypeSelections.get().orEmpty() +
                            (0 until binding.layoutRequirement.childCount).map { binding.layoutRequirement.getChildAt(it) as CheckBox }.map { it.tag as String to it.isChecked })
                    }
                    binding.layoutRequirement.addView(checkBox)
                }
                // The boxes show the requirements that Apply sends when the view model's change them (Reset: every one allowed).
                viewModel.vehicleTypeSelections.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                        // A box whose key is missing from the map shows as ticked. Example: with
                        // map {A=false}, box A is cleared and box B is ticked.
                        val sent = viewModel.vehicleTypeSelections.get().orEmpty()
                        (0 until binding.layoutRequirement.childCount).map { binding.layoutRequirement.getChildAt(it) as CheckBox }.forEach { it.isChecked = sent[it.tag as String] ?: true }
                    }
                }.also { selectionsCallback = it })
            }
        }

        // Finishes the host activity without setting a result.
        viewModel.finishPage.subscribe { (activity as? FilterActivity)?.finish() }.addTo(disposables)

        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable for the next view's subscriptions.
        disposables.clear()
        // Removing the callback stops it from touching the destroyed view's checkboxes.
        selectionsCallback?.let { viewModel.vehicleTypeSelections.removeOnPropertyChangedCallback(it) }
        selectionsCallback = null
        super.onDestroyView()
    }

    /** Apply with driving mode active (the view model's serviceTypeSubject): the filter is applied. */
    fun updateServicePreference(apply: Boolean) {
        // false leaves the filter unchanged.
        if (apply) viewModel.applyFilters()
    }
}
