package app.driver.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The bank-account form's bank-name field clicked (FragmentUploadBankAccountBinding launches it in
 * the view model's scope as `BankNameFieldTap(viewModel, null)`): the Unit signal on nameChannel
 * (the one EmitNameEvent sends).
 */
class BankNameFieldTap(
    private val vm: DriverFormViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.nameChannel.emit(Unit)
    }
}
