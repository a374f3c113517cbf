/*
 * A suspending function of a CoroutineScope that collects the fragment view model's details flow
 * into an OrderDetailActionCollector built from the fragment and 12, ignoring the scope argument.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.CoroutineScope

class DetailsFlowCollector(private val orderDetailsFragment : OrderDetailsFragment,
 ) : suspend (CoroutineScope) -> Unit {

    // The collected flow never completes
    override suspend fun invoke(scope: CoroutineScope){
        orderDetailsFragment.viewModel.detailsFlow.collect(OrderDetailActionCollector(orderDetailsFragment, 12))
    }
 }
