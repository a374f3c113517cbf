/*
 * Sends one reset signal on the view model's reset flow each time it is called.
 */
package app.order.amendment

class AmendmentResetEmitter(private val viewModel: NumberListViewModel) {

    suspend fun emitReset() {
        viewModel.resetFlow.emit(Unit)
    }
}
