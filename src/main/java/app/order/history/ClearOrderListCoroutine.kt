/*
 * Each call emits an empty list on the owner's refreshEvents flow.
 */
package app.order.history

class ClearOrderListCoroutine(private val owner: OrderHistoryViewModel) {
    suspend operator fun invoke() {
        owner.refreshEvents.emit(listOf())
    }
}
