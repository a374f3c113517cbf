/*
 * Hosts a price-amendment screen where counts are chosen from a list of configured options.
 * onCreateView injects from the host activity's component and reads the required config, title,
 * type and initial count from the arguments. It then sets up the activity-scoped
 * AmendmentViewModel and gives the options to an AmendmentAdapter inside the embedded
 * OrderPriceAmendmentNumberListView. Two view-scoped coroutines run: one turns details messages
 * into submit state, navigation or submission on OrderRequestViewModel, and the other runs
 * NumberListCollector. The title taken from the arguments is shown in onResume.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.order.amendment.AmendmentAdapter
import app.order.amendment.AmendmentConfig
import app.order.amendment.AmendmentViewModel
import app.order.amendment.NumberListCollector
import app.order.amendment.OrderDetailsTitleHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentNumberListBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel
import dagger.internal.Preconditions

class OrderPriceAmendmentNumberListFragment :
    TracedFragment(),
    OrderDetailsTitleHelper {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()

    val numberListViewModel by activityViewModels<AmendmentViewModel> {
        viewModelFactory
    }

    private val activityViewModel by activityViewModels<OrderRequestViewModel> {
        viewModelFactory
    }

    /**
     * Set from amendment_title in onCreateView and read in onResume, which the fragment lifecycle
     * runs later.
     */
    lateinit var name: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOrderPriceAmendmentNumberListBinding.inflate(
            inflater,
            container,
            false
        )
        // Field injection from the hosting activity's component
        (activity as? OrderDetailsActivity)?.let {
            val component = it.orderComponent.component as AppComponent
            val traceConnector = component.performanceTrace
            Preconditions.checkNotNullFromComponent(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = component.performanceManager
            Preconditions.checkNotNullFromComponent(manager)
            performanceManager = manager
            val factory = component.viewModelFactory()
            Preconditions.checkNotNullFromComponent(factory)
            viewModelFactory = factory
        }

        binding.viewModel = numberListViewModel

        // items_config, amendment_title and amendment_init_value are required. The !! throws if
        // any of them or the bundle is missing, and the cast on amendment_type throws the same
        // way.
        val items =
            arguments?.getParcelableArrayList<AmendmentConfig>("items_config")!!
        name = arguments?.getString("amendment_title")!!
        val type = arguments?.getSerializable("amendment_type") as AmendmentType
        val initValue = arguments?.getParcelable<NumberListCount>("amendment_init_value")!!
        // Optional; it becomes lastCount and may be null.
        val resetValue = arguments?.getParcelable<NumberListCount>("amendment_reset_value")
        // Falls back to false for both a missing key and a missing bundle.
        val singleOption = arguments?.getBoolean("amendment_number_list_single_option", false) ?: false
        numberListViewModel.apply {
            this.type = type
            this.lastCount = resetValue
            this.verbose = singleOption
        }

        // The adapter gets the full option list and the initial count. setEnable on the list view
        // later depends on this adapter being an AmendmentAdapter.
        binding.orderPriceAmendmentNumberListView.binding.recyclerView.adapter =
            AmendmentAdapter(numberListViewModel, items, initValue)
        viewLifecycleOwner.lifecycleScope.launch {
            numberListViewModel
                .observeDetails()
                .collect {
                    when (it) {
                        is
                        OrderDetailsMessage.AmendmentInputCheck -> {
                            // Submit is enabled only for InputState.Valid.
                            activityViewModel.submitEnabled.set(it.state is InputState.Valid)
                        }
                        is OrderDetailsMessage.BackToMain -> {
                            activityViewModel.goToMain()
                        }
                        is OrderDetailsMessage.SubmitChange -> {
                            // Submits with the activity view model's amendmentInitValue rather
                            // than this screen's initValue.
                            activityViewModel.priceAmendmentSubmitChange(
                                activityViewModel.amendmentInitValue
                            )
                        }
                    }
                }
        }
        // The confirmed count (countEvents) goes to the order's amendments, then back to the list.
        viewLifecycleOwner.lifecycleScope.launch { NumberListCollector(this@OrderPriceAmendmentNumberListFragment).start() }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, activityViewModel)
    }

    override fun onResume() {
        super.onResume()
        // The title comes from the arguments rather than a string resource.
        OrderDetailsTitleHelper.showTitleText(activity as OrderDetailsActivity, name, activityViewModel)
    }
}
