package app.contractorder

import androidx.recyclerview.widget.LinearLayoutManager
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector of the contracted order fragment. [ITEM] forwards an order to the view model's
 * [ContractedOrderViewModel.ordersFlow]; [LIST] shows the orders in the recycler view and then
 * collects the orders picked in the adapter.
 */
class ContractOrderSink(val fragment: ContractedOrderFragment, val kind: Int) :
    FlowCollector<Any?> {
    private var pickJob: Job? = null

    suspend fun renderOrders(order: List<ContractOrder>) {
        val viewModel = fragment.viewModel.value as ContractedOrderViewModel
        val orderAdapter = ContractOrderAdapter(viewModel, order)
        fragment.binding.recyclerView.adapter = orderAdapter
        fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
        // Collecting a shared flow never completes, so it runs in a child coroutine until that
        // coroutine is cancelled. Each picked order is forwarded through an ITEM sink.
        pickJob?.cancel()
        pickJob = CoroutineScope(currentCoroutineContext()).launch {
            orderAdapter.ordersChannel.let { ch -> ContractOrderSink(fragment, ITEM).let { action -> ch.collect(action) } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only 0 (ITEM) forwards a single order; any other kind is cast to a list.
            0 -> {
                // The emit does not suspend, because ordersFlow drops its oldest buffered order
                // when full.
                val order = value as ContractOrder
                (fragment.viewModel.value as ContractedOrderViewModel).ordersFlow.emit(order)
            }
            else -> renderOrders(value as List<ContractOrder>)
        }
    }

    companion object {
        const val ITEM: Int = 0
        const val LIST: Int = 1
    }
}
