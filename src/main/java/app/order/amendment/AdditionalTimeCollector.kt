package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType

class AdditionalTimeCollector(
    private val viewModel: AmendmentViewModel2
) {
    /**
     * Emits a snapshot of additionalTime and netCharge; later edits need another call.
     */
    suspend operator fun invoke() {
        viewModel.additionalTimeFlow.emit(
            AmendmentResult(
                AmendmentType.ADDITIONAL_TIME,
                viewModel.additionalTime,
                viewModel.netCharge
            )
        )
    }
}
