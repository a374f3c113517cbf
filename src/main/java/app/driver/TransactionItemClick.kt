package app.driver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * A transaction row tapped (ItemTransactionHistoryBinding, launched in the item's scope as
 * `ItemModelAction(itemModel, null)`): the row's request status goes to the list's click flow,
 * which the wallet screen answers with the status dialog (WalletCollector's last case).
 */
class ItemModelAction(
    private val itemModel: TransactionItemViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow the item was built with is a MutableSharedFlow (its constructor parameter).
        @Suppress("UNCHECKED_CAST")
        val clicks = itemModel.onItemClick as MutableSharedFlow<Any?>
        clicks.emit(itemModel.status)
    }
}
