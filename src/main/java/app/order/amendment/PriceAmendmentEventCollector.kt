package app.order.amendment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The amount-edit screen's results (kind 0: amendmentRequests, kind 1: refreshRequests, which the
 * save tap fills): each is applied to the order screen's amendment, then the edit screen closes,
 * as the other amendment screens do with theirs.
 */
class PriceAmendmentEventCollector(
    private val fragment: OrderPriceAmendmentEditFragment,
    @JvmField val kind: Int,
) : FlowCollector<AmendmentResult> {
    override suspend fun emit(value: AmendmentResult) {
        // Requires the fragment to be attached to an OrderDetailsActivity, or the cast throws.
        val activity = fragment.activity as OrderDetailsActivity
        activity.orderPriceAmendmentViewModel.applyResult(value)
        fragment.replaceFragment(fragment, activity)
    }
}
