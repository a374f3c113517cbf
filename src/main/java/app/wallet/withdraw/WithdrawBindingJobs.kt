package app.wallet.withdraw

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click job that FragmentWithdrawBinding launches in the view model's scope, in the form the
// Java binding builds it (`new EmitSignalCoroutine(viewModel, null)`).

/** FragmentWithdrawBinding's partner-withdraw click: runs [emitSignal]. */
class EmitSignalCoroutine(
    private val viewModel: WithdrawCashCoinsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitSignal()
}
