package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment

class HoursAmountCollector(private val fragment: OrderPriceAmendmentAdditionalHoursFragment) {

    /**
     * Never completes on its own because amountFlow is a SharedFlow. Cancelling the scope stops
     * it.
     */
    suspend fun start() {
        fragment.viewModel.amountFlow.collect(AdditionalHoursEventHandler(fragment, 1))
    }
}
