package landing.wallet.topup

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The click job of a top-up package row (ItemTopUpPackageBindingImpl launches it in the row's
 * scope): publishes the row's package on its clickEvents.
 */
class TopUpPackageEmitter(
    private val item: TopUpPackageItemViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.clickEvents.emit(item.topUpPackage)
    }
}
