/*
 * Collects the fragment's vanOrderViewModel.drivingModeFlag, and can be launched directly as a
 * block because the class is itself a suspend function of CoroutineScope.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the driving-mode flag to a VanPickResultHandler tagged 8.
 */
class VanPickAddressCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    suspend fun collect() {
        fragment.vanOrderViewModel.drivingModeFlag.collect(
            VanPickResultHandler(
                fragment,
                8
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickAddressCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored; invoking only runs collect, which suspends until the flow
     * ends or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()
}
