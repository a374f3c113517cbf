package app.order.history

class EmitFalseLambda(private val owner: OrderHistoryViewModel) {
    suspend operator fun invoke() {
        // The counterpart of EmitTrueCoroutine: only false is emitted from here.
        owner.scrollEvents.emit(false)
    }
}
