package app.dashboard

import hk.zenrotec.gogodriver.data.net.models.DriverEarning

class EmitEarningBreakdown(
    private val viewModel: EarningsViewModel,
    private val earnings: List<DriverEarning>
) {
    suspend fun execute() {
        // Only the first earning is used; an empty list emits an empty list.
        val driverEarning = earnings.firstOrNull()
        val items = listOfNotNull(driverEarning)
        viewModel.refreshEvents.emit(items)
    }
}
