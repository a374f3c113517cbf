/*
 * Hosts the screen for entering a miscellaneous price-amendment item in the order-details flow.
 * onCreateView takes its view-model factory and tracing objects from the host activity's component
 * and seeds the shared PriceAmendmentViewModel from the fragment arguments. It then starts two
 * view-scoped coroutines. The first turns misc messages into submit-button state, navigation or
 * submission on OrderRequestViewModel, and the second runs observeMiscStateCoroutine. Both view
 * models are activity-scoped, so values written here outlive this view.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.observeMiscStateCoroutine
import app.order.amendment.PriceAmendmentViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentMiscBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel
import dagger.internal.Preconditions

class OrderPriceAmendmentMiscFragment :
    TracedFragment(),
    OrderDetailsTitleHelper {
    /**
     * Assigned in onCreateView. It must be set before either view model below is first read,
     * because the activityViewModels factory lambdas run only on that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()

    val miscViewModel by activityViewModels<PriceAmendmentViewModel> {
        viewModelFactory
    }

    private val activityViewModel by activityViewModels<OrderRequestViewModel> {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_price_amendment_misc, container, false)
        // Field injection from the hosting activity's component
        (activity as? OrderDetailsActivity)?.let {
            // Only an OrderDetailsActivity host gets injected. With any other host,
            // viewModelFactory stays unset and the first miscViewModel read below throws.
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
        val binding = FragmentOrderPriceAmendmentMiscBinding.bind(view)
        // This is the first access to miscViewModel, so it relies on the injection above having
        // run.
        binding.viewModel = miscViewModel

        val miscName = arguments?.getString("misc_name")
        val initValue = arguments?.getSerializable("amendment_init_value") as? BigDecimal
        // Defaults to -1 for a missing key, but the whole expression is null when there is no
        // arguments bundle. Either value goes into additionalHours unchanged.
        val index = arguments?.getInt("key_index", -1)
        val fromStandardMoverFee = arguments?.getBoolean("from_standard_mover_fee", false)
        val standardMoverFeePrice = arguments?.getString("standard_mover_fee_price")

        miscViewModel.apply {
            additionalHours = index
            this.nameText.set(miscName.orEmpty())
            // For example, an init value of BigDecimal 250.5 shows as "250.5". A missing or
            // non-BigDecimal argument leaves the field empty.
            this.amountText.set(initValue?.toString().orEmpty())
            this.fromStandardMoverFee.set(fromStandardMoverFee ?: false)
            this.standardMoverFeePrice.set(standardMoverFeePrice.orEmpty())
        }

        // Tied to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            miscViewModel.observeMiscState().collect {
                when (it) {
                    is MiscMessage.AmendmentInputCheck -> {
                        // Submit is enabled only for InputState.Valid; every other state disables
                        // it.
                        activityViewModel.submitEnabled.set(it.state is InputState.Valid)
                    }
                    is MiscMessage.BackToMain -> {
                        activityViewModel.goToMain()
                    }
                    is MiscMessage.SubmitChange -> {
                        // Submits with the activity view model's own amendmentInitValue, not the
                        // initValue read from this fragment's arguments.
                        activityViewModel.priceAmendmentSubmitChange(activityViewModel.amendmentInitValue)
                    }
                }
            }
        }
        // The submitted misc item (amendmentEvents) goes to the order's amendments, then back to the list.
        viewLifecycleOwner.lifecycleScope.launch { observeMiscStateCoroutine(this@OrderPriceAmendmentMiscFragment) }

        binding.typeTextField.apply {
            // Caps the type field at 100 characters with a visible counter. The update calls after
            // the assignment refresh the helper text and counter from the new state.
            state = state.copy(
                counterEnabled = true,
                maxLength = 100,
                helperTextProvider = { getString(R.string.price_amendment_type_limit) }
            )
            updateHelperText()
            updateCounter()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but, unlike dispose(), keeps the container usable
        // if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Restores the order title when leaving. The hard cast requires an OrderDetailsActivity
        // host.
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, activityViewModel)
    }

    override fun onResume() {
        super.onResume()
        OrderDetailsTitleHelper.showTitleText(
            activity as OrderDetailsActivity,
            getString(R.string.price_amendment_misc),
            activityViewModel
        )
    }
}
