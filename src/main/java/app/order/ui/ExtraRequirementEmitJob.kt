/*
 * Sends one Unit on signatureEvents; run() suspends for as long as emit does.
 */
package app.order.ui

internal class ExtraRequirementEmitJob(
    private val viewModel: OrderViewModel2
) {
    suspend fun run() {
        viewModel.signatureEvents.emit(Unit)
    }
}
