package delivery.price.ui

import androidx.lifecycle.q0_2
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

class ViewModelFactoryGetter(
    val fragment: OrderPriceBreakdownUnifiedFragment,
    val index: Int
) : Function0<q0_2> {
    /**
     * Every index returns the same factory, read from the fragment on each call rather than
     * captured at construction.
     */
    override fun invoke(): q0_2 {
        when (index) {
            0 -> {
                val q: q0_2 = fragment.viewModelFactory
                return q
            }

            else -> {
                val q: q0_2 = fragment.viewModelFactory
                return q
            }
        }
    }
}
