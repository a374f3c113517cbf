/*
 * Sends each assignment effect to the kind-0 collector, which refreshes filter options.
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectAssignmentListJob() {
    viewModel.assignmentEffects.collect(FragmentStateCollector<Unit>(this, 0))
}
