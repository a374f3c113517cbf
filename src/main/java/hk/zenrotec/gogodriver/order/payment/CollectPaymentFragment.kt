/*
 * Builds the payment screen from fragment_collect_payment and binds it to the activity-scoped
 * payment view model and to the activity's order details view model. Setup happens in two steps.
 * onCreate starts the payment state collector. onCreateView then takes the trace, performance and
 * view model factory objects from the order component before the view model is first read. Because
 * the view model is created lazily, the factory only has to be set before the binding asks for it.
 */
package hk.zenrotec.gogodriver.order.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.core3.AppComponent
import app.core3.TracedFragment
import collectpayment.CollectPaymentViewModel
import collectpayment.PaymentDependencyProvider
import collectpayment.PaymentStateCollector
import collectpayment.StoreOrExtrasProvider
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentCollectPaymentBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.launch

/**
 * The order's payment screen inside OrderDetailsActivity: it shows the QR code that the
 * activity-scoped CollectPaymentViewModel emits (EmitDispatcher kind 28 puts each bitmap into
 * ivQrCode while the fragment is resumed).
 */
class CollectPaymentFragment : TracedFragment() {

    /**
     * Assigned in onCreateView from the order component, just before collectPaymentViewModel.value
     * is first read; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentCollectPaymentBinding

    /** Activity-scoped: the activity's store and creation extras, the factory set in onCreateView. */
    @Suppress("UNCHECKED_CAST")
    val collectPaymentViewModel: Lazy<CollectPaymentViewModel> = createViewModelLazy(
        CollectPaymentViewModel::class,
        StoreOrExtrasProvider(this, 0) as () -> ViewModelStore,
        StoreOrExtrasProvider(this, 1) as () -> CreationExtras,
        PaymentDependencyProvider(this, 0) as () -> ViewModelProvider.Factory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's own lifecycleScope rather than the view's, so collection runs
        // until the fragment is destroyed and survives the view being recreated.
        lifecycleScope.launch {
            PaymentStateCollector(this@CollectPaymentFragment).collectState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_collect_payment, container, false)
        // Hard cast: the screen is shown only inside OrderDetailsActivity.
        val orderDetailsActivity = activity as OrderDetailsActivity
        val component = orderDetailsActivity.orderComponent.component as AppComponent
        firebasePerformanceTraceConnector = component.getPerformanceTrace()
        performanceManager = component.getPerformanceManager()
        viewModelFactory = component.getViewModelFactory()
        // Binds onto the view inflated above; each recreated view replaces the stored binding.
        binding = FragmentCollectPaymentBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = collectPaymentViewModel.value
        binding.orderDetailsViewModel = orderDetailsActivity.orderDetailsViewModel
        return binding.root
    }
}
