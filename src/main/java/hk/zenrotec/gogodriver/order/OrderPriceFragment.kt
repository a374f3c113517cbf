/*
 * Shows an order's price breakdown inside the order details screen, binding a layout to view
 * models shared with the hosting activity. onCreateView first takes the performance tools and
 * view-model factory from the host's component. It then binds the pricing and order-status view
 * models and starts two view-scoped coroutines. onResume and onPause switch the host's toolbar
 * between this page's look (breakdown title, back arrow, raised toolbar, visible spacer) and the
 * other look (close icon, flat toolbar, hidden spacer). They also toggle the order request model's
 * loading flag to match.
 */
package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.order.ui.BaseActivityFlowCollector
import app.order.ui.PriceViewModel
import app.order.ui.OrderPriceBindingCollector
import app.order.ui.OrderRequestViewModel
import app.order.ui.OrderViewModel2
import app.util4.dpToPx
class OrderPriceFragment : TracedFragment() {

    val disposables = CompositeDisposable()
    /**
     * Set only in onCreateView when the host is OrderDetailsActivity; the three view models below
     * read it on first access, so it must be set before any of them is touched.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val pricingViewModel: PriceViewModel by activityViewModels { viewModelFactory }
    private val activeOrderStatusViewModel: OrderViewModel2 by activityViewModels { viewModelFactory }
    private val orderDetailViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_order_price, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        // Dependencies come from the hosting activity's component
        orderDetailsActivity?.let {
            val component = it.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = component.getPerformanceTrace()
            performanceManager = component.getPerformanceManager()
            viewModelFactory = component.getViewModelFactory()
        }
        val binding = FragmentOrderPriceBinding.bind(view)
        // First access to pricingViewModel fetches or creates it in the activity's store with
        // viewModelFactory, which is why the component block runs before this line.
        binding.viewmodel = pricingViewModel
        binding.activeOrderStatusViewModel = activeOrderStatusViewModel

        // Runs in the view's scope, so it is cancelled when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            OrderPriceBindingCollector(this@OrderPriceFragment, binding)
        }

        (requireActivity() as? BaseActivity)?.let { activity ->
            viewLifecycleOwner.lifecycleScope.launch {
                BaseActivityFlowCollector(activity, this@OrderPriceFragment)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The shared flag is true while this page is paused and is set false again in onResume.
        orderDetailViewModel.isLoading.set(true)

        (activity as? OrderDetailsActivity)?.let { orderDetailsActivity ->
            orderDetailsActivity.binding.tvOrderDetailIdTitle.visibility = View.VISIBLE
            orderDetailsActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)
            orderDetailsActivity.supportActionBar?.elevation = 0f
            orderDetailsActivity.binding.spaceView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        orderDetailViewModel.isLoading.set(false)
        (activity as? OrderDetailsActivity)?.let { orderDetailsActivity ->
            orderDetailsActivity.binding.tvOrderDetailIdTitle.text = context?.getString(R.string.title_breakdown)
            orderDetailsActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            // dpToPx turns 4 dp into pixels for the current screen; onPause sets the elevation
            // back to 0.
            orderDetailsActivity.supportActionBar?.elevation = dpToPx(4f)
            orderDetailsActivity.binding.spaceView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The price page has left the screen: the screen shows its details page again (page 0).
        (activity as? OrderDetailsActivity)?.navigationViewModel?.setTab(0)
        super.onDestroy()
    }
}
