/*
 * Connects the pusher only when enabled is true and the van order view model needs tailgate; the
 * cast throws unless the pusher is a PusherConnector2.
 */
package app.driver.coroutines

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class PusherRefresher(
    private val enabled: Boolean,
    private val fragment: VanPickOrderFragment
) {
    suspend fun refresh() {
        if (enabled && fragment.vanOrderViewModel.needTailgate.get()) {
            (fragment.vanOrderViewModel.pusher as PusherConnector2).connect()
        }
    }
}
