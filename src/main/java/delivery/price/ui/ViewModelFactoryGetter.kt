/*
 * Supplies the fragment's viewModelFactory, reading it on each invoke. Both index branches return
 * that same factory.
 */
package delivery.price.ui

import androidx.lifecycle.ViewModelProvider
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

class ViewModelFactoryGetter(
    val fragment: OrderPriceBreakdownUnifiedFragment,
    val index: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        when (index) {
            0 -> {
                val q: ViewModelProvider.Factory = fragment.viewModelFactory
                return q
            }

            else -> {
                val q: ViewModelProvider.Factory = fragment.viewModelFactory
                return q
            }
        }
    }
}
