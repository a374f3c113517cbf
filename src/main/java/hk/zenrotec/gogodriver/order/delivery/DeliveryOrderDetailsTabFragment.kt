package hk.zenrotec.gogodriver.order.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent
import app.core3.TracedFragment
import app.delivery.DeliveryOrderViewModel
import dagger.internal.Preconditions
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsBinding

/**
 * The details tab of a delivery order (DeliveryOrderDetailsFragment's R.string.details tab): the
 * pick-up and drop-off cards, package, payment and proof-of-delivery rows of
 * fragment_delivery_order_details, bound to the activity's order view model and its order status
 * view model.
 */
class DeliveryOrderDetailsTabFragment : TracedFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val detailsViewModel: DeliveryOrderViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity() as DeliveryOrderDetailsActivity
        val component = activity.orderComponent.component as AppComponent
        viewModelFactory = Preconditions.checkNotNullFromComponent(component.viewModelFactory())

        val binding = FragmentDeliveryOrderDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = detailsViewModel
        binding.activeOrderStatusViewModel = activity.activeOrderStatusViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
