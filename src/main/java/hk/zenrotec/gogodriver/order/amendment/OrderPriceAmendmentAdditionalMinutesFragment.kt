/*
 * Sets up the screen for amending an order's extra minutes. It copies the selected order's
 * additionalTime and quantity into an activity-scoped AmendmentViewModel2 as whole-number-friendly
 * BigDecimals, binds the model to the layout, and collects its events while resumed. Dependencies,
 * including the repository and server config connector, are taken from the hosting
 * OrderDetailsActivity's component. The title switches to the modify-minutes label while resumed
 * and goes back to the shared title on pause.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.core3.AppComponent
import app.order.amendment.AmendmentViewModel2
import app.order.amendment.collectWhenResumed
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
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentAdditionalMinutesBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel

class OrderPriceAmendmentAdditionalMinutesFragment : TracedFragment(), OrderDetailsTitleHelper {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var orderRequestRepository: OrderRequestRepository2

    @Inject
    lateinit var serverConfigConnector: ServerConfigConnector2

    private val sharedViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    /**
     * Activity-scoped, so values written in onCreateView persist across visits and are shared with
     * other screens in the same activity.
     */
    val viewModel: AmendmentViewModel2 by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_price_amendment_additional_minutes, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        if (orderDetailsActivity != null) {
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace
            performanceManager = appComponent.performanceManager
            viewModelFactory = appComponent.viewModelFactory
            orderRequestRepository = appComponent.orderRequestRepository
            serverConfigConnector = appComponent.serverConfigConnector
        }
        val order = viewModel.repository.selectedOrder
        // A missing order, or one that is not a DetailedOrder, gives 0.0.
        val netCharge = (order as? DetailedOrder)?.additionalTime ?: 0.0
        // stripTrailingZeros can leave a negative scale. For example, 20.0 becomes 2E+1 with scale
        // -1, and setScale(0) turns it back into 20 so that toString prints "20". A value like
        // 1.50 becomes 1.5 and is left alone.
        viewModel.netCharge = BigDecimal.valueOf(netCharge).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }
        // additionalTime is taken from the order's quantity, not from its additionalTime field,
        // and is normalised the same way, defaulting to 0.
        viewModel.additionalTime = BigDecimal.valueOf((order as? DetailedOrder)?.quantity ?: 0.0).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }
        // Plain toString is used here, which relies on the scale fix above to avoid exponent
        // notation for whole numbers.
        viewModel.netChargeText.set(viewModel.netCharge.toString())

        FragmentOrderPriceAmendmentAdditionalMinutesBinding.bind(view).apply {
            this.viewModel = this@OrderPriceAmendmentAdditionalMinutesFragment.viewModel
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so collection stops when the view is
                // destroyed.
                collectWhenResumed(this@OrderPriceAmendmentAdditionalMinutesFragment)
            }
            return root
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Restores the shared title that onResume replaced.
     */
    override fun onPause() {
        super.onPause()
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, sharedViewModel)
    }

    override fun onResume() {
        super.onResume()
        OrderDetailsTitleHelper.showTitleText(
            activity as OrderDetailsActivity,
            getString(R.string.amendment_label_modify_minutes),
            sharedViewModel
        )
    }
}
