/*
 * Shows a numeric amendment input for one AmendmentType on the order price. The type, title,
 * instruction, initial value and optional maximum come from fragment arguments and are pushed into
 * the activity-scoped OrderPriceAmendmentViewModel2. Stale input and errors are reset before
 * binding. While resumed, edit events are collected in the view lifecycle scope, and the bar shows
 * the argument title. On pause, the shared title comes back.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.core3.AppComponent
import app.order.amendment.collectEditEventsWhileResumed
import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.OrderPriceAmendmentViewModel2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentEditBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel

class OrderPriceAmendmentEditFragment : TracedFragment(), OrderDetailsTitleHelper {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()

    val viewModel: OrderPriceAmendmentViewModel2 by activityViewModels { viewModelFactory }

    private val sharedViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }

    /**
     * Both are set from arguments in onCreateView. onResume reads title, so it relies on
     * onCreateView having run first.
     */
    lateinit var instruction: String
    lateinit var title: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_order_price_amendment_edit, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        if (orderDetailsActivity != null) {
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace
            performanceManager = appComponent.performanceManager
            viewModelFactory = appComponent.viewModelFactory
        }
        FragmentOrderPriceAmendmentEditBinding.bind(view).apply {

            this.viewModel = this@OrderPriceAmendmentEditFragment.viewModel
            // A hard cast, so a missing type argument throws. By contrast, the init and max values
            // use safe casts and become null when absent or not a BigDecimal.
            val amendmentType = arguments?.getSerializable("amendment_type") as AmendmentType
            title = arguments?.getString("amendment_title") ?: ""
            instruction = arguments?.getString("amendment_instruction") ?: ""
            val amendmentInitValue = arguments?.getSerializable("amendment_init_value") as? BigDecimal
            val amendmentMaxValue = arguments?.getSerializable("amendment_max_value") as? BigDecimal

            val amendmentViewModel = this@OrderPriceAmendmentEditFragment.viewModel
            amendmentViewModel.type = amendmentType
            // A null maxAmount is passed through unchanged when no maximum was supplied.
            amendmentViewModel.maxAmount = amendmentMaxValue
            amendmentViewModel.instruction.set(instruction)
            // A missing, negative or zero initial value leaves the input empty
            val initValue = amendmentInitValue?.takeIf { it >= BigDecimal.ZERO }
            if (initValue == null || initValue.signum() == 0) {
                amendmentViewModel.amountText.set("")
            } else {
                // toString keeps the argument's scale. For example, 12.50 shows as "12.50" and 8
                // shows as "8".
                amendmentViewModel.amountText.set(initValue.toString())
            }
            // The view model outlives this view, so an error left from an earlier visit is cleared
            // here.
            amendmentViewModel.errorTextId.set(null)

            viewLifecycleOwner.lifecycleScope.launch {
                collectEditEventsWhileResumed(this@OrderPriceAmendmentEditFragment)
            }
            return root
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, sharedViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Title from arguments, or empty if none was given.
        OrderDetailsTitleHelper.showTitleText(activity as OrderDetailsActivity, title, sharedViewModel)
    }
}
