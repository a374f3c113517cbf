package app.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal suspend fun LifecycleResumedCollector(fragment: DeliveryOrderDetailsFragment) {
    // The block is cancelled on pause and restarted on every resume.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        DeliveryOrderDetailsFragmentSync(fragment)
    }
}
