/*
 * Collects one item's refreshEvents; each signal shows the top-up alert through TopUpEventHandler.
 */
package app.topup

import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment

class TopUpStateCollector(
    private val viewModel: TopUpViewModel,
    private val fragment: TopUpFragment,
) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.collect(TopUpEventHandler(fragment))
    }

}
