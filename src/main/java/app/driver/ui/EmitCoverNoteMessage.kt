package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.R

class EmitCoverNoteMessage(private val vm: DriverProfileViewModel3, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * With a one-slot DROP_OLDEST buffer this emit never suspends; older pending values drop.
     */
    suspend fun run() = vm.cardStateFlow.emit(R.string.driver_insurance_cover_note_message)

    /** The bindings launch this class in the view model's scope; [run] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { run() }
}
