package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

suspend fun collectWhenResumed(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    // Starts AdditionalMinutesCollector on each resume and cancels it on pause; returns only once the
    // fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        @Suppress("UNCHECKED_CAST")
        (AdditionalMinutesCollector(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
