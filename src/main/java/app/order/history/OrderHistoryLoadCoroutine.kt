package app.order.history

import androidx.lifecycle.lifecycleScope
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector runs in its own coroutine because collect suspends. Sharing one coroutine would
 * block every collector after the first.
 */
fun orderHistoryLoadCoroutine(scope: CoroutineScope, fragment: MyOrderFragment) {
    scope.launch { myOrderFirstFlowCollector(fragment) }
    scope.launch { collectOrderEventsCoroutine(fragment) }
    scope.launch { collectFilterEventsCoroutine(fragment) }
    val recyclerView = fragment.binding.recyclerView
    scope.launch { myOrderRecyclerFlowCollector(fragment, recyclerView) }
    scope.launch { orderStateCollector(fragment) }
    scope.launch { orderHistoryStatusCollector(fragment) }
    scope.launch { orderCountCollector(fragment) }
    // This one runs on the fragment's lifecycleScope, so cancelling scope does not stop it.
    fragment.lifecycleScope.launch { myOrderSecondFlowCollector(fragment) }
}
