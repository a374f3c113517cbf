/*
 * Shows the action area for a delivery order inside DeliveryOrderDetailsActivity, binding a
 * DeliveryOrderViewModel2 and keeping the host's PickOrderFilters. When the view is destroyed, it
 * may report an order-confirmed event with those filters and the pending action. This happens only
 * if the repository still has a selected order and the view model's lastRefreshTime is 0L.
 */
package hk.zenrotec.gogodriver.order.delivery

import app.viewmodel.SwitchedInvoker
import app.delivery.PickOrderFilters
import app.delivery.DeliveryOrderViewModel2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core3.TracedFragment
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderActionBinding
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions

class DeliveryOrderActionFragment : TracedFragment() {
    //region Private property
    lateinit var pickOrderFilters: PickOrderFilters
    lateinit var disposable: CompositeDisposable
    @Suppress("UNCHECKED_CAST")
    private val viewModel: Lazy<DeliveryOrderViewModel2> =
        lazy(SwitchedInvoker(this, 14)) as Lazy<DeliveryOrderViewModel2>
    //endregion

    //region Override function
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delivery_order_action, container, false)
        // The component lookup tolerates another host, but the filter read below casts hard and
        // throws under any host other than DeliveryOrderDetailsActivity.
        val detailsActivity = activity as? DeliveryOrderDetailsActivity
        if (detailsActivity != null) {
            val appComponent = detailsActivity.orderComponent.component as AppComponent

            firebasePerformanceTraceConnector =
                appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager =
                appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        }
        disposable = CompositeDisposable()
        // Read once per view; onDestroyView relies on it being set here.
        pickOrderFilters = (activity as DeliveryOrderDetailsActivity).pickOrderFilters

        val fragmentDeliveryOrderActionBinding = FragmentDeliveryOrderActionBinding.bind(view)
        fragmentDeliveryOrderActionBinding.activeOrderStatusViewModel = viewModel.value

        return fragmentDeliveryOrderActionBinding.root
    }

    override fun onDestroyView() {
        viewModel.value.apply {
            val filters = this@DeliveryOrderActionFragment.pickOrderFilters
            orderRepository.selectedOrder.value?.let {
                // Only an exact 0L sends the event; any other value skips it. The event is sent
                // before super.onDestroyView, with the other three arguments fixed at false, 0L
                // and false.
                if (lastRefreshTime == 0L) {
                    dataAnalyticsConnector.trackOrderConfirmed(
                        it,
                        false,
                        0L,
                        false,
                        filters = filters,
                        pendingAction = pendingAction.action
                    )
                }
            }
        }

        super.onDestroyView()
    }
    //endregion
}
