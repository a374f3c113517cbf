/*
 * Returns the fragment's viewModelFactory each time it is invoked, so the factory is read when
 * called, not when the provider is built.
 */
package app.delivery

import androidx.lifecycle.ViewModelProvider
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

private class ViewModelFactoryProvider(private val fragment: DeliveryOrderDetailsFragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
