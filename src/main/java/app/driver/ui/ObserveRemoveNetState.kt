/*
 * Passes each removeNetUpdates value from the net capability activity's view model to an
 * ActionCollector built with the activity and kind 10.
 */
package app.driver.ui

import app.collect.ActionCollector
import hk.zenrotec.gogodriver.account.NetCapabilityUpdateActivity
import kotlinx.coroutines.CoroutineScope

class ObserveRemoveNetState(val activity: NetCapabilityUpdateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.removeNetUpdates.collect(ActionCollector(activity, 10))
    }
}
