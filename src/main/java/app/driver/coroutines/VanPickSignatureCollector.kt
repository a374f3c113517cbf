/*
 * Collects the fragment view model's showSetupEvent inside a coroutine; the class itself is the
 * suspend block that gets launched.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards driving-mode setup requests to a VanPickResultHandler tagged 7.
 */
class VanPickSignatureCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new VanPickResultHandler is made on each call, so separate launches never share one
     * handler.
     */
    suspend fun collect() {
        fragment.vanOrderViewModel.showSetupEvent.collect(
            VanPickResultHandler(
                fragment,
                7
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickSignatureCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * Ignores the scope and delegates to collect, which keeps suspending while collection
     * continues.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()
}
