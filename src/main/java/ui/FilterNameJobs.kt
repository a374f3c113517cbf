package ui

import app.order.ui.RegionSearchViewModel
import app.order.ui.savePinnedRoutes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The name-the-filter sheet's save tap (DialogAddFilterNameBinding, launched in the view model's
 * scope as `SubmitFilterNameCoroutine(viewModel, null)`): saves the selected regions as a pinned
 * route under the typed name (savePinnedRoutes, which reads the name from regionsEvent).
 */
class SubmitFilterNameCoroutine(
    private val viewModel: RegionSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.savePinnedRoutes()
}
