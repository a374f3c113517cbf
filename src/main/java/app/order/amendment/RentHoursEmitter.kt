/*
 * Publishes the view model's current amount, read at call time, as a RENT_HOURS amendment result
 * on its amount flow.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType

class RentHoursEmitter(private val viewModel: NumberListViewModel) {

    suspend fun emitRentHours() {
        viewModel.amountFlow.emit(
            AmendmentResult(
                type = AmendmentType.RENT_HOURS,
                amount = viewModel.amount
            )
        )
    }
}
