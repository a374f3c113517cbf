package app.order.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The apply button of a pinned-route row (ClickHandler mode 0): narrows the region list to the
 * tapped route's regions through [RegionSearchViewModel.emitPinnedRegions]. The row's "more"
 * button runs PinnedRouteGroupingJob instead.
 */
internal class PinnedRouteSelectJob(
    private val viewModel: RegionSearchViewModel,
    private val adapter: PinnedRouteAdapter,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.emitPinnedRegions(adapter.pinnedRoutes[position])
    }
}
