/*
 * Tags the counts with the view model's type and emits them on countEvents; type must already be
 * set, or this throws.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.net.models.NumberListCount

suspend fun emitCounts(
    viewModel: AmendmentViewModel,
    count: NumberListCount,
) {
    viewModel.countEvents.emit(AmendmentResult(type = viewModel.type, numberListCount = count))
}
