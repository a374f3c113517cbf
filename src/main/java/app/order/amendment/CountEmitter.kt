/*
 * Sends the item's current stored count on its count flow again when called.
 */
package app.order.amendment

class CountEmitter(private val viewModel: AdditionalHoursItemViewModel) {

    suspend fun emitCount() {
        viewModel.countFlow.emit(viewModel.count.get())
    }
}
