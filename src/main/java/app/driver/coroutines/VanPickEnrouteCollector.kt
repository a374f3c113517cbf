/*
 * Runs as a suspend block over CoroutineScope that collects the fragment view model's
 * bottomSheetFlow for as long as the launching coroutine lives.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the subscription bottom-sheet requests to a VanPickResultHandler tagged 5.
 */
class VanPickEnrouteCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh VanPickResultHandler, so every launch gets its own handler
     * instance.
     */
    suspend fun collect() {
        fragment.vanOrderViewModel.bottomSheetFlow.collect(
            VanPickResultHandler(
                fragment,
                5
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickEnrouteCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * The scope is not used; invoke simply delegates to collect.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()
}
