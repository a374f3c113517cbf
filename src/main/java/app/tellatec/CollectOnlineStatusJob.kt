/*
 * Sends online status values to the kind-5 collector to refresh orders and status.
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectOnlineStatusJob() {
    viewModel.driverOnline.collect(FragmentStateCollector<Boolean>(this, 5))
}
