package app.order.ui

import kotlinx.coroutines.CoroutineScope

internal class PinnedRoutesEmitJob(private val owner: OrderDetailsViewModel2) :
    suspend (CoroutineScope) -> Unit {
    /**
     * With a one-slot drop-oldest buffer, this emit does not wait for a collector.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.pinnedRoutesEvent.emit(Unit)
    }
}
