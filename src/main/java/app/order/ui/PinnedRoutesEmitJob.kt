package app.order.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PinnedRoutesEmitJob(private val owner: PriceViewModel) :
    suspend (CoroutineScope) -> Unit {
    /** The decompiled launch sites (Java) pass a null continuation beside the view model. */
    constructor(owner: PriceViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /**
     * With a one-slot drop-oldest buffer, this emit does not wait for a collector.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.pinnedRoutesEvent.emit(Unit)
    }
}
