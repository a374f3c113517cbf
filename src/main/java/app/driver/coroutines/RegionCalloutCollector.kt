package app.driver.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RegionCalloutCollector(private val viewModel: OrderListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // Emits one payload-free signal on closeFlow for each call.
        viewModel.closeFlow.emit(Unit)
    }

    /** The bindings launch this class in the view model's scope; [invoke] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }
}
