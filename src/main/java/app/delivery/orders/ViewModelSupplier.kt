/*
 * Supplies an object on demand: kind 0 gives the host activity's landingViewModel, and any other
 * kind gives the fragment's viewModelFactory.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class ViewModelSupplier(private val fragment: DeliveryPickOrderFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Throws if the fragment has no activity or its activity is not a LandingActivity.
            0 -> (fragment.activity as LandingActivity).landingViewModel
            else -> fragment.viewModelFactory
        }
    }
}
