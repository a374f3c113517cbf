/*
 * Publishes one detailed miscellaneous AmendmentResult to amendmentEvents. It carries the given
 * amount and remark and the view model's current additionalHours, with the other fields null.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType
import java.math.BigDecimal

class AmendmentEmitter2(
    private val viewModel: PriceAmendmentViewModel,
    private val amount: BigDecimal,
    private val remark: String?
) {

    suspend fun emit() {
        viewModel.amendmentEvents.emit(
            AmendmentResult(
                AmendmentType.DETAILED_MISCELLANEOUS,
                amount,
                null,
                null,
                null,
                null,
                remark,
                viewModel.additionalHours,
                null
            )
        )
    }
}
