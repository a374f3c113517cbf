package app.order.ui

import kotlinx.coroutines.CoroutineScope

internal class PinnedRoutesEmitJob(private val owner: PriceViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * With a one-slot drop-oldest buffer, this emit does not wait for a collector.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.pinnedRoutesEvent.emit(Unit)
    }
}
