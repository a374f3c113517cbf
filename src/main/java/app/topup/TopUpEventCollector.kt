/*
 * Suspends while it collects the fragment view model's pageEvents and passes each TopUp to
 * TopUpEventHandler2 for routing.
 */
package app.topup

import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment

class TopUpEventCollector(
    private val fragment: TopUpFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModelLazy.value
        viewModel.pageEvents.collect(TopUpEventHandler2(fragment))
    }
}
