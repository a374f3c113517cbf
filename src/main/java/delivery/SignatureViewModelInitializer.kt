package delivery

import androidx.lifecycle.ViewModelProvider
import app.delivery.DeliveryEventsViewModel
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

/**
 * The initializer of DeliveryOrderSignatureFragment's `viewModel` lazy (kind 0): the delivery
 * events view model of the host activity, the same instance the map tab uses. Run on first access,
 * after the fragment is attached.
 */
class SignatureViewModelInitializer(
    private val fragment: DeliveryOrderSignatureFragment,
    private val kind: Int
) : () -> DeliveryEventsViewModel {
    override fun invoke(): DeliveryEventsViewModel =
        ViewModelProvider(fragment.requireActivity())[DeliveryEventsViewModel::class.java]
}
