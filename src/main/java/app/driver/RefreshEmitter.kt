package app.driver

/**
 * Emits Unit as a refresh signal with no payload.
 */
suspend fun TransactionHistoryViewModel.refreshEmitter() = events.emit(Unit)

/** The list's pull-to-refresh (FragmentTransactionHistoryBindingImpl launches it): runs [refreshEmitter]. */
class RefreshEmitter(
    private val viewModel: TransactionHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshEmitter()
}
