package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.document_form_incomplete)`, the licence form submitted without its photo, number or expiry. */
class EmitFirstErrorCoroutine(
    private val owner: DriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Emits the resource id as an Int; collectors resolve the text.
        owner.errorEvents3.emit(R.string.document_form_incomplete)
    }
}
