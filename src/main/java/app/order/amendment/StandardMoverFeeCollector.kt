package app.order.amendment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects amendment events of the Standard Mover Fee screen.
 */
class StandardMoverFeeCollector(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : FlowCollector<Any> {

    /**
     * On [AmendmentResult] received, apply it and close the amendment; any other value only closes it.
     */
    override suspend fun emit(value: Any) = when (value) {
        is AmendmentResult -> {
            // Requires the fragment to be attached to an OrderDetailsActivity, or the cast throws.
            val activity = fragment.activity as OrderDetailsActivity
            // The result reaches the activity's view model before the screen closes.
            activity.orderPriceAmendmentViewModel.applyResult(value)
            fragment.replaceFragment(fragment, activity)
        }
        else -> {
            val activity = fragment.activity as OrderDetailsActivity
            fragment.replaceFragment(fragment, activity)
        }
    }
}
