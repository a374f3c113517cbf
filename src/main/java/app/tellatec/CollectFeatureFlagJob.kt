/*
 * Rebinds assignment updates on each orderAssignedFlow value; the cast throws unless pusher is a
 * PusherConnector2.
 */
package app.tellatec

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.CollectFeatureFlagJob() {
    (pusher as PusherConnector2).orderAssignedFlow.collect(FragmentStateCollector<Boolean>(this, 2))
}
