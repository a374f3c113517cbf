package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType

/**
 * Emits DETAILED_MISCELLANEOUS on priceUpdateEvents, suspending until the flow accepts it.
 */
suspend fun emitDetailedMiscCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.priceUpdateEvents.emit(AmendmentType.DETAILED_MISCELLANEOUS)
}
