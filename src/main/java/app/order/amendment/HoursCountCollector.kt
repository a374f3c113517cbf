package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment

class HoursCountCollector(private val fragment: OrderPriceAmendmentAdditionalHoursFragment) {

    /**
     * Never completes on its own because resetFlow is a SharedFlow. Cancelling the scope stops it.
     */
    suspend fun start() {
        fragment.viewModel.resetFlow.collect(AdditionalHoursEventHandler(fragment, 0))
    }
}
