/*
 * Hosts the delivery order detail screen inside DeliveryOrderDetailsActivity. It takes its
 * dependencies from the activity's component and shows a geofencing warning while no geo point is
 * known. When the activity-scoped DeliveryOrderViewModel2 emits showTab, it pushes either the map
 * tab or the details tab into its child container. Back presses go through the activity's
 * backPressHandler for as long as the view exists. Each resume rewrites the shared activity
 * toolbar, navigation icon and waypoint tabs from the two activity-scoped view models.
 */
package hk.zenrotec.gogodriver.order.delivery

import app.core3.AppComponent
import app.core3.TracedFragment

import app.delivery.DeliveryOrderViewModel2
import app.delivery.DeliveryOrderViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.databinding.FragmentBlankBinding

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

import app.util4.getCachedDrawable
import dagger.internal.Preconditions
import javax.inject.Inject

class DeliveryOrderDetailsFragment : TracedFragment() {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var deliveryOrderRepository: DeliveryOrderRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Cleared in onDestroyView, so anything added here lives no longer than the current view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned anew in each onCreateView and removed in onDestroyView. Because it is lateinit, it
     * must be set before onDestroyView reads it.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * them. The factory lambda runs on first access, so viewModelFactory must already be set by
     * onCreateView at that point.
     */
    val detailsViewModel: DeliveryOrderViewModel2 by activityViewModels { viewModelFactory }
    val orderViewModel: DeliveryOrderViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            (orderComponent.component as AppComponent).let {
                // The fields are filled by hand from the activity's component, and each value is
                // checked for null. When the host is another activity, the cast yields null and
                // the fields stay unset, so any later read of them throws.
                this@DeliveryOrderDetailsFragment.schedulerProvider = Preconditions.checkNotNullFromComponent(it.schedulerProvider)
                this@DeliveryOrderDetailsFragment.deliveryOrderRepository = Preconditions.checkNotNullFromComponent(it.deliveryOrderRepository)
                this@DeliveryOrderDetailsFragment.viewModelFactory = Preconditions.checkNotNullFromComponent(it.viewModelFactory())
            }
        }
        val view = inflater.inflate(R.layout.fragment_blank, container, false)
        val binding = FragmentBlankBinding.bind(view)

        // Runs in the view lifecycle scope, so the geo point collection is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.validateVm = viewModelFactory.get<ValidateViewModel>()
            {
                // The warning shows exactly while the latest geo point is null. For example, null
                // makes it visible and any non-null point hides it.
                lastGeoPoint.collect { geoPoint ->
                    if (geoPoint != null) {
                        binding.geofencingWarningVisible = false
                    } else {
                        binding.geofencingWarningVisible = true
                    }
                }
            }
            binding.lifecycleOwner = viewLifecycleOwner
            binding.executePendingBindings()
        }

        // Launched on the fragment's lifecycleScope, but the LiveData is observed with
        // viewLifecycleOwner. Registration waits until the fragment reaches RESUMED, and
        // observation ends with the view.
        lifecycleScope.launch {
            withResumed {
                detailsViewModel.showTab.observe(viewLifecycleOwner, Observer { bundle ->
                    if (childFragmentManager.backStackEntryCount == 0) {
                        var useInitialFragment: (() -> Fragment)? = null
                        var option: PushOption? = null

                        // When the bundle is missing, or INITIAL_TAB (default -1) matches neither
                        // R.string.map nor R.string.details, both locals stay null. pushFragment
                        // is then called with nulls.
                        bundle?.getInt(INITIAL_TAB, -1)?.let { tab ->
                            when (tab) {
                                R.string.map -> {
                                    useInitialFragment = {
                                        DeliveryOrderMapFragment().apply {
                                            arguments = bundle
                                        }
                                    }
                                    // Both branches build the same option: replace the contents of
                                    // fragment_container without removing the old fragment. Only
                                    // the fragment class differs, and it receives the same bundle
                                    // as its arguments.
                                    option = object : PushOption {
                                        override val removeOldFragment: Boolean
                                            get() = false
                                        override val replaceFragment: Boolean
                                            get() = true
                                        override val replaceId: Int
                                            get() = R.id.fragment_container
                                    }
                                }
                                R.string.details -> {
                                    useInitialFragment = {
                                        DeliveryOrderDetailsTabFragment().apply {
                                            arguments = bundle
                                        }
                                    }
                                    option = object : PushOption {
                                        override val removeOldFragment: Boolean
                                            get() = false
                                        override val replaceFragment: Boolean
                                            get() = true
                                        override val replaceId: Int
                                            get() = R.id.fragment_container
                                    }
                                }
                            }
                        }

                        pushFragment(
                            replaceId = R.id.fragment_container,
                            tag = "Details",
                            useInitialFragment = useInitialFragment,
                            pushOption = option
                        )
                    }
                })
            }
        }

        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                    // Inside this run block, childFragmentManager resolves to the fragment, not
                    // the activity. With no pushed child tab, the activity handles back itself.
                    // Otherwise the activity's supportFragmentManager back stack is popped.
                    if (childFragmentManager.backStackEntryCount == 0) {
                        onBackPressed()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        }
        (requireActivity() as? DeliveryOrderDetailsActivity)?.backPressHandler?.addCallback(
            backCallback
        )
        return view
    }

    override fun onDestroyView() {
        // Each onCreateView adds a new callback to the activity's handler. Removing it here stops
        // a callback bound to a destroyed view from still receiving back presses.
        disposables.clear()
        (requireActivity() as? DeliveryOrderDetailsActivity)?.backPressHandler?.removeCallback(
            backCallback
        )
        super.onDestroyView()
    }

    override fun onResume() {
        // photoRequired picks the close icon when true and the collapse icon when false. The
        // waypoint tab visibility set below follows the same flag.
        if (detailsViewModel.photoRequired.value) {
            (requireActivity() as? DeliveryOrderDetailsActivity)?.binding?.toolbar?.navigationIcon =
                context?.resources?.getCachedDrawable(R.drawable.ic_close_white_36dp)
        } else {
            (requireActivity() as? DeliveryOrderDetailsActivity)?.binding?.toolbar?.navigationIcon =
                context?.resources?.getCachedDrawable(R.drawable.ic_expand_more_white_24dp)
        }

        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            // The order_number_title format is filled with the current searchText from the shared
            // DeliveryOrderViewModel.
            binding.toolbar.title =
                getString(R.string.order_number_title, orderViewModel.searchText.value)
        }

        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            binding.actionFrame.visibility = View.VISIBLE
            binding.tabWaypoints.visibility =
                if (detailsViewModel.photoRequired.value) View.VISIBLE else View.GONE
        }

        super.onResume()
    }
}
