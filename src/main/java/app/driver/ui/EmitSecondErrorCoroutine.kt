package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.document_expiry_date_invalid)`, the licence form submitted with an expired date. */
class EmitSecondErrorCoroutine(
    private val owner: DriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Same shape as EmitFirstErrorCoroutine; only the resource id differs.
        owner.errorEvents3.emit(R.string.document_expiry_date_invalid)
    }
}
