package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards the reminders pointing at the driving-mode switch to the fragment through a VanPickResultHandler tagged 4.
 */
class VanPickDetailsCollector(
    private val fragment: VanPickOrderFragment
) {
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
}
