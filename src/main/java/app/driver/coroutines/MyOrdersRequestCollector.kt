/*
 * Collects the fragment view model's completeFlow and passes every emitted value to a
 * VanPickResultHandler built for this fragment.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal class MyOrdersRequestCollector(private val fragment: VanPickOrderFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.completeFlow.collect(VanPickResultHandler(fragment, 22))
    }
}
