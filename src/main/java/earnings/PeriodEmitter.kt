/*
 * Emits the period index and its earnings as one Pair on periodEvents, suspending as long as that
 * emit does.
 */
package earnings

import hk.zenrotec.gogodriver.data.net.models.DriverEarning

class PeriodEmitter(private val viewModel: EarningV2ViewModel, private val periodIndex: Int,
                    private val items: List<DriverEarning>) {
    suspend operator fun invoke() {
        return viewModel.periodEvents.emit(Pair(periodIndex, items))
    }
}
