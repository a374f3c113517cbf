/*
 * Shows a yes/no amendment for one AmendmentType on the order price. The type, title, initial
 * state and in-progress flag come from fragment arguments. They are written into the
 * activity-scoped OrderPriceAmendmentViewModel, and the starting charge text is computed. A
 * collector started in onCreateView delivers results to setState. setState hands an
 * AmendmentResult to the activity's own amendment view model and then replaces this screen. The
 * title shows the argument title while resumed and reverts on pause.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.core3.AppComponent
import app.order.amendment.AmendmentResult
import app.order.amendment.BooleanFragmentStateCollector
import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.OrderPriceAmendmentViewModel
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
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBooleanBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel

class OrderPriceAmendmentBooleanFragment : TracedFragment(), OrderDetailsTitleHelper {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: OrderPriceAmendmentViewModel by activityViewModels { viewModelFactory }
    private val sharedViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    /**
     * Filled in onCreateView from the arguments. onResume reads it, so it must not run before
     * onCreateView has set it.
     */
    lateinit var title: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_order_price_amendment_boolean, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        if (orderDetailsActivity != null) {
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace
            performanceManager = appComponent.performanceManager
            viewModelFactory = appComponent.viewModelFactory
        }
        FragmentOrderPriceAmendmentBooleanBinding.bind(view).apply {

            this.viewModel = this@OrderPriceAmendmentBooleanFragment.viewModel
            // A hard cast, so a missing or wrong-typed "amendment_type" argument throws.
            val amendmentType = arguments?.getSerializable("amendment_type") as AmendmentType

            // A missing title becomes an empty string. Both missing booleans default to false.
            title = arguments?.getString("amendment_title") ?: ""
            val amendmentEnabled = arguments?.getBoolean("amendment_init_value") ?: false
            val amendmentInProgress = arguments?.getBoolean("amendment_reset_value") ?: false

            val amendmentViewModel = this@OrderPriceAmendmentBooleanFragment.viewModel
            amendmentViewModel.type = amendmentType
            amendmentViewModel.amendmentEnabled.set(amendmentEnabled)
            // Called after type and amendmentEnabled are set, so the charge text is computed with
            // this screen's values, and toPlainString keeps it out of exponent notation.
            amendmentViewModel.amendmentPriceText.set(amendmentViewModel.calculateCharge().toPlainString())
            amendmentViewModel.amendmentInProgress = amendmentInProgress

            // This uses the fragment's lifecycleScope, not the view's, so the collector lives
            // until the fragment itself is destroyed, not just its view.
            this@OrderPriceAmendmentBooleanFragment.lifecycleScope.launch {
                BooleanFragmentStateCollector(this@OrderPriceAmendmentBooleanFragment)()
            }
            return root
        }
    }

    /**
     * Applies the amendment that the screen's save click queued (an [AmendmentResult] on the view
     * model's queuedEvents) to the order's amendment, then leaves the screen, as the other
     * amendment screens do with their results.
     */
    fun setState(result: Any) {
        // Results of any other type are ignored.
        if (result is AmendmentResult) {
            // Casts without a check, unlike onCreateView, so this assumes the host is an
            // OrderDetailsActivity.
            val orderDetailsActivity = activity as OrderDetailsActivity
            orderDetailsActivity.orderPriceAmendmentViewModel.applyResult(result)
            replaceFragment(this, orderDetailsActivity)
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
        // Shows the title read from arguments. It is empty if none was passed.
        OrderDetailsTitleHelper.showTitleText(activity as OrderDetailsActivity, title, sharedViewModel)
    }
}
