/*
 * Sends dialog state values to the kind-1 collector, which shows the dashboard.
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectDialogStateJob() {
    viewModel.dialogState.collect(FragmentStateCollector<Unit>(this, 1))
}
