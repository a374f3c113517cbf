package app.order.amendment

import java.math.BigDecimal

@Suppress("unused")
suspend fun emitAmountResult(
    viewModel: OrderPriceAmendmentViewModel2,
    amount: BigDecimal?,
) {
    // type is lateinit; reading it before assignment throws UninitializedPropertyAccessException.
    viewModel.refreshRequests.emit(
        AmendmentResult(
            type = viewModel.type,
            amount = amount,
        )
    )
}
