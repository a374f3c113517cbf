/*
 * Emits the RemoveNet for the view model's current level, using the same 0/1/2 mapping as
 * selectRemoveNet, so unknown levels go out as NONE.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.RemoveNet

class RemoveNetCollector(
    private val viewModel: MoverFeeViewModel
) {
    suspend operator fun invoke() {
        viewModel.removeNetFlow.emit(
            when (viewModel.removeNetLevel.get()) {
                0 -> RemoveNet.NONE
                1 -> RemoveNet.HALF
                2 -> RemoveNet.FULL
                else -> RemoveNet.NONE
            }
        )
    }
}
