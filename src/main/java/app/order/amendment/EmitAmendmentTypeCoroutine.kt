/*
 * Sends an amendment type to one of three view-model event streams, suspending the caller until
 * that emit is accepted.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType

suspend fun emitAmendmentTypeCoroutine(
    amendmentType: AmendmentType,
    amendmentViewModel: OrderAmendmentViewModel,
    index: Int,
    emptyList: Collection<*>
) {
    // For DETAILED_MISCELLANEOUS, index must address an existing entry in amendment.miscellaneous.
    if (amendmentType == AmendmentType.DETAILED_MISCELLANEOUS) {
        amendmentViewModel.miscSelectionEvents.emit(Pair(index, amendmentViewModel.amendment.miscellaneous[index]))
    } else if (amendmentType == AmendmentType.OTHERS) {
        // OTHERS submits immediately, pairing the type with the caller's collection unchanged.
        amendmentViewModel.submitEvents.emit(Pair(amendmentType, emptyList))
    } else {
        // Every remaining type asks for a price update.
        amendmentViewModel.priceUpdateEvents.emit(amendmentType)
    }
}
