/*
 * Collects the fragment view model's drivingModeChanged; being a suspend function of
 * CoroutineScope, an instance can be passed straight to a launch.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards driving-mode changes to a VanPickResultHandler tagged 3.
 */
class VanPickStatusCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call wraps the fragment in a new VanPickResultHandler, so launches do not share one.
     */
    suspend fun collect() {
        fragment.vanOrderViewModel.drivingModeChanged.collect(
            VanPickResultHandler(
                fragment,
                3
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickStatusCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * The scope is unused; invoke only runs collect.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()
}
