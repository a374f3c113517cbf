/*
 * Sets up the screen for amending an order's hours: it reads the selected order's rent hours into
 * an activity-scoped number view model and binds that model to the layout. Dependencies come from
 * the hosting OrderDetailsActivity's component, not from injection. While the screen is resumed,
 * the bar shows the modify-hours label. On pause, the shared request view model's title comes
 * back.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.core3.AppComponent
import app.order.amendment.NumberListViewModel as AdditionalHoursViewModel
import app.order.amendment.LifecycleResumeLauncher
import app.order.amendment.OrderDetailsTitleHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentAdditionalHoursBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel

class OrderPriceAmendmentAdditionalHoursFragment : TracedFragment(), OrderDetailsTitleHelper {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the activity, so they are shared with the other amendment
     * screens and keep their state after this view is destroyed.
     */
    private val sharedViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    val viewModel: AdditionalHoursViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_price_amendment_additional_hours, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        if (orderDetailsActivity != null) {
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace
            performanceManager = appComponent.performanceManager
            viewModelFactory = appComponent.viewModelFactory
        }
        val order = viewModel.orderRequestRepository2.selectedOrder
        // An order that is missing, or is not a DetailedOrder, counts as 0.0 hours.
        val additionalHour = (order as? DetailedOrder)?.rentHours ?: 0.0
        // For example, 10.0 strips to 1E+1, which has scale -1. toPlainString below still prints
        // it as "10", and 2.5 prints as "2.5".
        viewModel.amount = BigDecimal.valueOf(additionalHour).stripTrailingZeros()
        viewModel.amountText.set(viewModel.amount.toPlainString())

        FragmentOrderPriceAmendmentAdditionalHoursBinding.bind(view).apply {
            this.viewModel = this@OrderPriceAmendmentAdditionalHoursFragment.viewModel
            // Tied to the view lifecycle, so the launcher's coroutine is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                LifecycleResumeLauncher(this@OrderPriceAmendmentAdditionalHoursFragment).launch()
            }
            return root
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Restores the shared title that onResume replaced with this screen's label.
     */
    override fun onPause() {
        super.onPause()
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, sharedViewModel)
    }

    override fun onResume() {
        super.onResume()
        OrderDetailsTitleHelper.showTitleText(
            activity as OrderDetailsActivity,
            getString(R.string.amendment_label_modify_hours),
            sharedViewModel
        )
    }
}
