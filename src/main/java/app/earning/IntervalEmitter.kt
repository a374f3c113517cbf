/*
 * Hands one tab's earnings to the view model: showLoaded sets the figures first, then events gets
 * the list.
 */
package app.earning

import hk.zenrotec.gogodriver.data.net.models.DriverEarning

class IntervalEmitter(
    private val viewModel: EarningV1ViewModel,
    private val interval: Int,
    private val list: List<DriverEarning>
) {
    suspend fun emit() {
        viewModel.showLoaded(interval, list)
        viewModel.events.emit(interval to list)
    }
}
