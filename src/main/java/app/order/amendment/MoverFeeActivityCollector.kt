package app.order.amendment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment

class MoverFeeActivityCollector(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) {
    /**
     * Fails unless the fragment is attached to an OrderDetailsActivity; otherwise keeps collecting
     * until cancelled.
     */
    suspend operator fun invoke() {
        (fragment.activity as OrderDetailsActivity).refreshChannel.collect {
            fragment.refresh2()
        }
    }
}
