package app.driver

/**
 * Emits Unit as a refresh signal with no payload.
 */
suspend fun TransactionHistoryViewModel.refreshEmitter() = events.emit(Unit)

/** The records page's filter row (binding_1; FragmentTransactionHistoryBindingImpl launches it on a tap): runs [refreshEmitter], whose event opens the record filter (EmitDispatcher kind 8). */
class RefreshEmitter(
    private val viewModel: TransactionHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshEmitter()
}
