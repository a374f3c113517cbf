/*
 * Collects the fragment view model's dismissFlow and passes every emitted value to a
 * VanPickResultHandler built for this fragment.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal class DashboardRequestCollector(private val fragment: VanPickOrderFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.dismissFlow.collect(VanPickResultHandler(fragment, 21))
    }
}
