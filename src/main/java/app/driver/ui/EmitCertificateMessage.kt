package app.driver.ui

import hk.zenrotec.gogodriver.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitCertificateMessage(private val vm: DriverProfileViewModel3) : suspend (CoroutineScope) -> Unit {
    /** The insurance binding launches it (a due date too early) with a null continuation. */
    constructor(vm: DriverProfileViewModel3, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(vm)

    override suspend fun invoke(scope: CoroutineScope) { run() }

    /**
     * Shares the cover-note buffer; a newer pending message replaces an undelivered one.
     */
    suspend fun run() = vm.cardStateFlow.emit(R.string.driver_insurance_certificate_message)
}
