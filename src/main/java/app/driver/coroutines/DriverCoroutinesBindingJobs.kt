package app.driver.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click job that ItemSubmitBankAccountAlertBinding launches in the view model's scope, in the
// form the Java binding builds it (`new EmitTrueFlag(viewModel, null)`).

/** ItemSubmitBankAccountAlertBinding's click: runs the suspend [EmitTrueFlag] body (serverFlow gets true). */
class EmitTrueFlag(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitTrueFlag(viewModel)
}
