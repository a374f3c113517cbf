/*
 * Passes each error key from showError to the kind-3 collector for display.
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectErrorMessageJob() {
    viewModel.showError.collect(FragmentStateCollector<String>(this, 3))
}
