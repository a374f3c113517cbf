/*
 * Renders one kind of submission update on the banner, chosen by mode: 0 sets status text, 1 sets
 * countdown text, 2 sets the progress bar, and any other mode treats the value as an order,
 * revealing the earnings link and calling onSubmitted.
 */
package epod

import android.view.View
import app.binding.DispatchingClickListener
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.BaseOrder
import kotlinx.coroutines.flow.FlowCollector

internal class SubmissionViewUpdater(
        val banner: OrderPrefHost, private val mode: Int): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val stateTextView = banner.binding.stateTextView
                // Dispatches on the ordinal; any ordinal above 2 leaves the text unchanged.
                when ((value as EpodSubmitStatus).ordinal) {
                    0 -> stateTextView.text = banner.context.getString(R.string.epod_submission_status_pending)
                    1 -> stateTextView.text = banner.context.getString(R.string.epod_submission_status_resubmitting)
                    2 -> stateTextView.text = banner.context.getString(R.string.epod_submission_status_submitting)
                }
            }
            1 -> banner.binding.stateTextView.text = banner.context.getString(
                    R.string.epod_submission_status_resubmitting_countdown, (value as Number).toInt())
            2 -> banner.binding.progressBar.progress = (value as Number).toInt()
            else -> {
                val order = value as BaseOrder
                val binding = banner.binding
                binding.viewEarningsTextView.visibility = View.VISIBLE;
                binding.viewEarningsTextView.setOnClickListener(DispatchingClickListener(19, banner, order));
                // onSubmitted runs only after the earnings link is visible and clickable.
                banner.onSubmitted.invoke(banner);
            }
        }
    }
}
