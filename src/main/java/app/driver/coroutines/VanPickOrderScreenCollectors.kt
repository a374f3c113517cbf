package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Collectors that SetUpPickOrderScreen launches in its scope as `X(fragment, null)` and that the
// tree held under no other name: each collects one of the list view model's flows.

/**
 * The list's loading indicator: OrderListViewModel.driverStatusFlow is true as the first online
 * load starts and false once a load ends (AvailableOrdersRefresher) or on later status changes;
 * the pull-to-refresh indicator follows it.
 */
class VanPickOrderLoadingCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.driverStatusFlow.collect {
            fragment.binding.swipeRefreshLayout.isRefreshing = it
        }
    }
}

/**
 * The empty state's and the upload-now button's request for the documents screen
 * (OrderListViewModel.documentEvent, orders.EmptyStateActionCoroutine / UploadNowCoroutine): opens
 * the upload-document navigation, as the bank-account dialog's button does (VanPickActions kind 5).
 */
class VanPickOrderEmptyStateCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.documentEvent.collect {
            VanPickActions(fragment, 5)()
        }
    }
}

/**
 * The open order left PENDING (OrderListViewModel.orderUpdatedEvent): the booking section's header
 * row is redrawn (VanPickResultHandler kind 11).
 */
class VanPickOrderBadgeCollector(
    private val fragment: VanPickOrderFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.orderUpdatedEvent.collect(VanPickResultHandler(fragment, 11))
    }
}
