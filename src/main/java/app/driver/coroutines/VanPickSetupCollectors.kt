package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The driving-mode collectors that VanPickOrderSetupCoroutine launches (`new X(fragment, null)`)
// beside VanPickStatusCollector (kind 3), VanPickLoadCollector (6), VanPickSignatureCollector (7),
// VanPickAddressCollector (8), VanPickDetailsCollector (4) and VanPickEnrouteCollector (5): each
// forwards one of DrivingModeViewModel's flows to a VanPickResultHandler kind.

/** The driving-mode switch's tap (subscriptionToggleEvents, ToggleDrivingModeAction): its new state goes to kind 9. */
class VanPickFilterCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.vanOrderViewModel
        viewModel.subscriptionToggleEvents.collect { VanPickResultHandler(fragment, 9).emit(viewModel.isDrivingModeDisplayed.get()) }
    }
}

/** The driving-mode check's toggle request (drivingModeToggled, DrivingModeCheckCoroutine): kind 10. */
class VanPickAlertCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vanOrderViewModel.drivingModeToggled.collect(VanPickResultHandler(fragment, 10))
    }
}

/** The reaching/matching state changes (stateChanges): the section header is redrawn, kind 11. */
class VanPickRosterCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vanOrderViewModel.stateChanges.collect(VanPickResultHandler(fragment, 11))
    }
}

/** The order event errors (orderEventFlow): collectOrderEventFlow, kind 1. */
class VanPickErrorCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectOrderEventFlow(fragment)
}

/** The order state errors (orderStateFlow): collectOrderStateFlow, kind 2. */
class VanPickNavigationCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectOrderStateFlow(fragment)
}
