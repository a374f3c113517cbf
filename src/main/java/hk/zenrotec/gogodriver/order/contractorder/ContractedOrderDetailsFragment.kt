/*
 * Shows the details of one contracted order. The fragment inflates its layout and takes
 * performance tools from the host's component when the host is a ContractedOrderActivity. It then
 * binds an OrderViewModel and copies the order from the fragment arguments into the view model's
 * observable fields for the layout to display. Without a "contracted_order" argument the view
 * model is still bound, but none of its fields are replaced.
 */
package hk.zenrotec.gogodriver.order.contractorder

import app.viewmodel.SwitchedInvoker
import app.contractorder.OrderViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import text.StringUtils
import app.core3.TracedFragment
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.databinding.FragmentContractedOrderDetailsBinding
import io.reactivex.disposables.CompositeDisposable
import app.order.item.WsString
import app.order.item.WaypointViewWrapper
import dagger.internal.Preconditions

class ContractedOrderDetailsFragment : TracedFragment() {

    /**
     * Created anew in each onCreateView and cleared in onDestroyView, so it must not be touched
     * before the view exists.
     */
    lateinit var disposable: CompositeDisposable

    //region Private property
    private val viewModel: Lazy<OrderViewModel> =
        lazy(SwitchedInvoker(this, 10)) as Lazy<OrderViewModel>
    //endregion

    //region Override function
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contracted_order_details, container, false)
        // Safe cast: under any other host the two performance fields are left as they were, and
        // the view still builds.
        val contractedOrderActivity = activity as? ContractedOrderActivity
        if (contractedOrderActivity != null) {
            val appComponent = contractedOrderActivity.component.component as AppComponent

            firebasePerformanceTraceConnector =
                appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager =
                appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        }
        disposable = CompositeDisposable()
        val fragmentContractedOrderDetailsBinding = FragmentContractedOrderDetailsBinding.bind(view)
        fragmentContractedOrderDetailsBinding.viewModel = viewModel.value

        // Null text values from the order appear as empty strings rather than the word null.
        arguments?.getParcelable<ContractOrder>("contracted_order")?.let { order ->
            viewModel.value.apply {
                loadingState.set(order)
                // For id 42 and reference AB1 this reads "#42•AB1".
                orderField = ObservableField("#${order.id}\u2022${order.referenceNumber}")
                orderStatusHolder = WaypointViewWrapper(
                    order.locations.map { WsString(it.address ?: "") },
                    listOf(
                        R.string.order_details_contracted
                    ),
                    false,
                    null
                )
                // Order Information
                pickupField = ObservableField(order.time ?: "")
                // Price text with the remark in brackets: price "120" and remark "night" give "120
                // (night)". A null remark adds nothing, and a null price leaves only the bracketed
                // part.
                priceField = ObservableField(
                    StringUtils.concat(
                        order.price ?: "", order.priceRemark?.let { " ($it)" } ?: ""
                    )
                )
                dropoffField = ObservableField(order.description ?: "")
                noteField = ObservableField(order.remarks ?: "")
                // Contact information
                driverField = ObservableField(
                    StringUtils.concat(order.phoneNumber, "\u2022", order.contactName)
                )
            }
        }
        return fragmentContractedOrderDetailsBinding.root
    }

    override fun onDestroyView() {
        // Drops any subscriptions collected for this view before the base class tears the view
        // down.
        disposable.clear()
        super.onDestroyView()
    }
    //endregion
}
