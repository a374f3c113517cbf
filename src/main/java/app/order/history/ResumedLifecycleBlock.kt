package app.order.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

suspend fun ResumedLifecycleBlock(fragment: MyOrderFragment) {
    // Starts VanPickResultHandler on each RESUMED, cancels it below RESUMED, and returns only once
    // the lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        VanPickResultHandler(fragment)
    }
}
