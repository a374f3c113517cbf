package orderhistory

import androidx.activity.result.ActivityResultCallback
import app.order.history.RecordFilter
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

/**
 * The result of the record filter screen opened from the order history ([kind] 0, the only one its
 * callers build): a chosen filter replaces the current one and the list loads again from page 1; a
 * cancelled screen (null) leaves both as they are.
 */
class OrderResultCallback(
    private val fragment: MyOrderFragment,
    private val kind: Int,
) : ActivityResultCallback<RecordFilter?> {
    override fun onActivityResult(result: RecordFilter?) {
        val filter = result ?: return
        val viewModel = fragment.viewModel
        viewModel.recordFilter.set(filter)
        viewModel.loadOrders(1)
    }
}
