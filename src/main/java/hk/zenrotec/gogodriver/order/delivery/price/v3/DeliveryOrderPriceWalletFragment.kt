package hk.zenrotec.gogodriver.order.delivery.price.v3

import app.delivery.price.DeliveryPriceViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.core3.TracedFragment
import app.core3.AppComponent

import kotlinx.coroutines.launch

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderPriceWalletV3Binding

import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions

class DeliveryOrderPriceWalletFragment : TracedFragment() {

  lateinit var viewModelFactory: ViewModelProvider.Factory

  val viewModel: DeliveryPriceViewModel by viewModels { viewModelFactory }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // The view is not attached here. The binding is bound to it later, in onViewCreated.
    return inflater.inflate(R.layout.fragment_delivery_order_price_wallet_v3, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Inject dependencies from the application component.
    val component = (requireActivity().application as ZenroTecDriverApplication).component as AppComponent
    val traceConnector = component.performanceMonitor()
    Preconditions.checkNotNullFromComponent(traceConnector)
    firebasePerformanceTraceConnector = traceConnector
    val manager = component.performanceManager
    Preconditions.checkNotNullFromComponent(manager)
    performanceManager = manager
    val factory = component.viewModelFactory()
    Preconditions.checkNotNullFromComponent(factory)
    // The factory must be assigned before `viewModel` is first read at the bind below. The `by
    // viewModels` lambda reads this lateinit field on first access and throws if it is still
    // unset.
    viewModelFactory = factory

    val binding = FragmentDeliveryOrderPriceWalletV3Binding.bind(view)
    binding.viewModel = viewModel

    // Load the price breakdown of the currently selected order, if any.
    val context = requireContext()
    val selectedOrder = viewModel.orderRepository.selectedOrder.value
    // Without a selected order, or with one whose uuid is null, no breakdown is loaded.
    if (selectedOrder != null) {
      val uuid = selectedOrder.uuid
      if (uuid != null) {
        // This runs in viewModelScope, so the load is cancelled when the ViewModel is cleared, not
        // when this view is destroyed.
        viewModel.viewModelScope.launch {
          viewModel.loadPriceBreakDown(uuid, context)
        }
      }
    }

    // Pops this fragment if anything is on the back stack. Otherwise it closes the whole activity.
    binding.toolbar.setNavigationOnClickListener {
      if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
        requireActivity().supportFragmentManager.popBackStack()
      } else {
        requireActivity().finish()
      }
    }
  }
}
