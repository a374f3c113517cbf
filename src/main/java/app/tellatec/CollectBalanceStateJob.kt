/*
 * Sends balance state values to the kind-4 collector for the pending-order dialog.
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectBalanceStateJob() {
    viewModel.balanceState.collect(FragmentStateCollector<Unit>(this, 4))
}
