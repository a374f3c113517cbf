package app.core3

import hk.zenrotec.gogodriver.BaseActivity
import driver.pusher.PusherConnector2

class CollectSecondaryFlowJob(
    private val activity: BaseActivity
) {

    suspend operator fun invoke() {
        // Throws ClassCastException if getPusher returns any other connector type.
        val pusher = activity.getPusher() as PusherConnector2
        val statusUpdates = pusher.orderStatusUpdates
        statusUpdates.collect(EventCollector(activity, 4))
    }
}
