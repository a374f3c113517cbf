package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the reminders pointing at the driving-mode switch to the fragment through a VanPickResultHandler tagged 4.
 */
class VanPickDetailsCollector(
    private val fragment: VanPickOrderFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the flow keeps emitting, so run it in its own coroutine.
     */
    suspend fun collect() {
        // The number tells the handler which update to apply
        fragment.vanOrderViewModel.reminderPointingFlow.collect(
            VanPickResultHandler(
                fragment,
                4
            )
        )
    }

    /** As VanPickOrderSetupCoroutine launches it (`new VanPickDetailsCollector(fragment, null)`). */
    constructor(fragment: VanPickOrderFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()
}
