package app.contractorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderFragment

/**
 * Collects the loaded contract jobs while the fragment is started and hands each list to a
 * [ContractOrderSink].
 */
suspend fun FragmentStateCollector(
    fragment: ContractedOrderFragment,
) {
    (fragment.viewModel.value as ContractedOrderViewModel)
        .contractJobsChannel
        .flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.STARTED,
        )
        .collect(ContractOrderSink(fragment, ContractOrderSink.LIST))
}
