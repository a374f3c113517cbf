/*
 * Supplies the edit fragment's viewModelFactory lazily, reading it only when invoked.
 */
package app.order.amendment

import androidx.lifecycle.ViewModelProvider
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment

class ViewModelFactoryProvider(
    private val fragment: OrderPriceAmendmentEditFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.viewModelFactory
}
