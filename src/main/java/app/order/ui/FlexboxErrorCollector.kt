package app.order.ui

import app.order.history.DispatchingCollector
import com.google.android.flexbox.FlexboxLayout
import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Collects order requests into the flexbox layout; a ClassCastException is passed to the exception handler.
 */
class FlexboxErrorCollector(
    private val fragment: OrderDetailsFragment,
    private val layout: FlexboxLayout
) {
    suspend operator fun invoke() {
        try {
            fragment.viewModel.requirementFlow.collect(
                DispatchingCollector(
                    14,
                    layout,
                    fragment
                )
            )
        } catch (e: ClassCastException) {
            // Only ClassCastException is caught, and collection stops there. Other exceptions and
            // cancellation pass up to the caller.
            fragment.exceptionHandler?.handleException(e)
        }
    }
}
