package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

suspend fun collectWhenResumed(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    // Starts observeWhileResumed on each resume and cancels it on pause; returns only once the
    // fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeWhileResumed(fragment)
    }
}
