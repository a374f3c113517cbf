/*
 * Coroutine body that emits one signal on the price view model's fragment-ready event flow.
 */
package app.order.ui

import kotlinx.coroutines.CoroutineScope

internal class FragmentReadyJob(private val owner: PriceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.fragmentReadyEvent.emit(Unit)
    }
}
