package app.order.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

suspend fun ResumedLifecycleBlock(fragment: MyOrderFragment) {
    // Starts the fragment's collectors (orderHistoryLoadCoroutine) on each RESUMED, cancels them
    // below RESUMED, and returns only once the lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        orderHistoryLoadCoroutine(this, fragment)
    }
}
