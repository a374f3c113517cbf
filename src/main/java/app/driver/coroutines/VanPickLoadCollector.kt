package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the orders matched in driving mode to a VanPickResultHandler tagged 6.
 */
class VanPickLoadCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    suspend fun collect() {
        fragment.vanOrderViewModel.orderDetailsFlow.collect(
            VanPickResultHandler(
                fragment,
                6
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickLoadCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()
}
