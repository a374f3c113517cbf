/*
 * Builds the intent that opens RecordFilterActivity with the current RecordFilter and reads the
 * edited filter back. kind chooses the calling screen: 0 means the fragment is a MyOrderFragment,
 * anything else means a TransactionHistoryFragment, and the cast throws if the fragment does not
 * match. The filter type extra tells the activity which screen it serves.
 */
package app.order.history

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterActivity
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

class RecordFilterContract(
    private val fragment: TracedFragment,
    private val kind: Int
) : ActivityResultContract<RecordFilter, RecordFilter?>() {
    override fun createIntent(context: Context, input: RecordFilter): Intent {
        if (kind != 0) {
            // The transaction history screen always uses filter type 3.
            return Intent(
                (fragment as TransactionHistoryFragment).activity,
                RecordFilterActivity::class.java
            ).apply {
                putExtra("RECORD_FILTER", input)
                putExtra("RECORD_FILTER_TYPE", 3)
            }
        }
        val myOrderFragment = fragment as MyOrderFragment
        return Intent(myOrderFragment.activity, RecordFilterActivity::class.java).apply {
            putExtra("RECORD_FILTER", input)
            // The filter type is 2 while the delivery filter is on, otherwise 1.
            putExtra("RECORD_FILTER_TYPE", if (myOrderFragment.viewModel.isDeliveryFilterEnabled.get()) 2 else 1)
        }
    }

    /**
     * Both kinds read the same extra. A missing intent or extra yields null, and resultCode is not
     * consulted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): RecordFilter? {
        return if (kind != 0) {
            intent?.getParcelableExtra("RECORD_FILTER")
        } else {
            intent?.getParcelableExtra("RECORD_FILTER")
        }
    }
}
