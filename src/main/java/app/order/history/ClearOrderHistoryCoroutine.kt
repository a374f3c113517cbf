/*
 * Emits an empty list on the owner's refreshEvents flow when invoked.
 */
package app.order.history

class ClearOrderHistoryCoroutine(private val owner: OrderHistoryViewModel) {
    suspend operator fun invoke() {
        owner.refreshEvents.emit(listOf())
    }
}
