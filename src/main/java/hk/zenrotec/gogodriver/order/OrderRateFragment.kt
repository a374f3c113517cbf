/*
 * Shows the rating page for an order, bound to a driver order view model shared with the hosting
 * activity. onCreateView takes the tools from the host's component, binds the model and presets a
 * choice from the arguments. It closes the page by pressing back once the model's selected-order
 * subject emits. The subscription and the model itself sit in one container that is cleared when
 * the view is destroyed.
 */
package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentOrderRateBinding
import io.reactivex.disposables.CompositeDisposable
import app.order.ui.DriverOrderViewModel
import io.reactivex.rxkotlin.addTo
class OrderRateFragment : TracedFragment() {
    val viewModel: DriverOrderViewModel by activityViewModels { viewModelFactory }

    val disposables = CompositeDisposable()
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_rate, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        // Dependencies come from the hosting activity's component
        orderDetailsActivity?.let {
            val component = it.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = component.getPerformanceTrace()
            performanceManager = component.getPerformanceManager()
            viewModelFactory = component.getViewModelFactory()
        }
        val databinding = FragmentOrderRateBinding.bind(view)

        databinding.let {
            it.viewModel = viewModel
            // Set whenever any arguments bundle exists, whatever it contains.
            viewModel.fromOrderHistory = !(arguments == null)
            // DriverOrderViewModel is a Disposable here, so clearing disposables in onDestroyView
            // disposes this activity-scoped model as well as the subscription below.
            viewModel.addTo(disposables)
        }

        arguments?.let { args ->
            if (args.getBoolean("show_rating_satisfied", false)) {
                viewModel.satisfiedSelected.set(true)
                viewModel.submitEnabled.set(true)
            } else if (args.getBoolean("show_rating_unhappy", false)) {
                viewModel.unhappySelected.set(true)
            }
        }

        viewModel.selectedOrderSubject.subscribe {
            // Every emission, whatever its value, presses back once.
            activity?.onBackPressed()
        }.addTo(disposables)

        return databinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? OrderDetailsActivity)?.let { orderDetailsActivity ->
            orderDetailsActivity.binding.tvOrderDetailIdTitle?.let { it.text = context?.getString(R.string.title_rate) }
        }
    }
}
