/*
 * Each invocation sends an empty list through the owner's refreshEvents flow.
 */
package app.order.history

class ClearOrderSelectionCoroutine(private val owner: OrderHistoryViewModel) {
    suspend operator fun invoke() {
        owner.refreshEvents.emit(listOf())
    }
}
