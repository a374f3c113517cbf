package app.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

/**
 * Returns only once the fragment is destroyed. Leaving RESUMED cancels every collector launched in
 * this round.
 */
internal suspend fun ReferenceCodeLifecycleCollector(fragment: DeliveryOrderReferenceCodeFragment) {
    // Sets up the input and its collectors anew each time the fragment is resumed
    fragment.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        { ReferenceCodeInputSetup(this, fragment) },
    )
}
