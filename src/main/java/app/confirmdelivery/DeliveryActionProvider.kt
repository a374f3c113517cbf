/*
 * Acts as a no-argument callback for the confirm-delivery fragment, and the scheme fixed at
 * construction picks what each call does. Schemes 0 and 1 return a view-model factory, taken from
 * the hosting activity or from the fragment itself. Any other scheme clears the shared and
 * fragment confirmation state, pops the back stack and returns Unit.
 */
package app.confirmdelivery

import app.delivery.DeliveryOrderViewModel

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

class DeliveryActionProvider(
    val fragment: DeliveryOrderConfirmDeliveryFragment,
    val scheme: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (scheme) {
            0 -> {
                // The cast throws ClassCastException if the fragment sits in any other activity
                // type.
                val activity = fragment.activity as DeliveryOrderDetailsActivity
                return activity.viewModelFactory
            }
            1 -> {
                return fragment.viewModelFactory
            }
            else -> {
                val vm: DeliveryOrderViewModel = fragment.sharedViewModel
                vm.confirmState.clear()
                val fragmentVm = fragment.viewModel
                fragmentVm.resetForm()
                fragmentVm.photoState.clear()
                fragmentVm.signature = null
                fragmentVm.signatureTaken.set(false)
                fragment.parentFragmentManager.popBackStack()
                return Unit
            }
        }
    }
}
