/*
 * Each invocation emits true on the owner's scrollEvents flow.
 */
package app.order.history

class EmitTrueCoroutine(private val owner: OrderHistoryViewModel) {
    suspend operator fun invoke() {
        owner.scrollEvents.emit(true)
    }
}
