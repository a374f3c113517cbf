/*
 * Collects the fragment view model's messageFlow and passes every emitted value to a
 * VanPickResultHandler built for this fragment.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal class VanPickOrderTripCollector(private val fragment: VanPickOrderFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.messageFlow.collect(VanPickResultHandler(fragment, 20))
    }
}
