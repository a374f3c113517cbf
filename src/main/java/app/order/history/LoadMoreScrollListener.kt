/*
 * Pages a RecyclerView list. On downward scrolls it tracks the adapter's item count and, near the
 * end, asks the owner for the next page. The target and slot pick the owner: 0 is an
 * OrderHistoryViewModel, 1 a TransactionHistoryFragment, and any other value a
 * DeliveryPickOrderFragment. countPending and maxItemCount block a new request until the item
 * count grows, and reset() restarts paging from page 1.
 */
package app.order.history

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delivery.orders.loadPaginatedOrders
import app.driver.loadHistoryCoroutine
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import kotlinx.coroutines.launch

class LoadMoreScrollListener(val target: Any, val slot: Int) : RecyclerView.OnScrollListener() {
    /**
     * Holds the last page requested; it starts at 1, so the first request asks for page 2.
     */
    var currentPage = 1
    var maxItemCount = 0
    var countPending = true

    fun reset() {
        countPending = true
        maxItemCount = 0
        currentPage = 1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val childCount = recyclerView.childCount
            val lastItemPosition = (recyclerView.layoutManager?.itemCount ?: 1) - 1
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

            // After a request, this waits until the last position grows past the one recorded,
            // that is, until the new page has arrived. If a page comes back empty, no further page
            // is requested until reset().
            if (countPending && lastItemPosition > maxItemCount) {
                countPending = false
                maxItemCount = lastItemPosition
            }

            // Request the next page once the first visible item is within five items of the end
            if (!countPending) {
                // For example, with 20 items and 8 children, 19 - 8 = 11, so a request fires once
                // the first visible position reaches 6.
                if (lastItemPosition - childCount <= pastVisibleItems + 5) {
                    currentPage += 1
                    // Captured in a val so that each launched coroutine loads the page number
                    // current at this moment.
                    val nextPage = currentPage
                    when (slot) {
                        0 -> (target as OrderHistoryViewModel).loadOrders(nextPage)
                        1 -> (target as TransactionHistoryFragment).lifecycleScope.launchWhenStarted { loadHistoryCoroutine(target, nextPage) }
                        else -> {
                            with(target as DeliveryPickOrderFragment) {
                                // For other order types the page counter still advances and
                                // countPending is still set, though nothing is loaded.
                                if (driverRepository2.filterOptionFlow.value.orderType == 2) {
                                    viewModel.viewModelScope.launch { loadPaginatedOrders(viewModel, nextPage) }
                                }
                            }
                        }
                    }
                    countPending = true
                }
            }
        }
    }
}
