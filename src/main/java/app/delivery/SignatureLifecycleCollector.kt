package app.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

class SignatureLifecycleCollector(
    private val fragment: DeliveryOrderSignatureFragment
) {
    suspend fun collect() {
        // The observation starts each time the fragment reaches RESUMED and is cancelled when it
        // falls below.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SignatureFragmentSync(fragment).observe(
                fragment.viewLifecycleOwner,
                fragment.viewModel.responses
            )
        }
    }
}
