/*
 * Reacts to values sent to the additional-hours fragment. Kind 0 opens a half-hour picker dialog
 * that starts at the view model's current amount. Any other kind hands an AmendmentResult to the
 * order details activity's amendment view model and then closes the fragment.
 */
package app.order.amendment

import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import kotlinx.coroutines.flow.FlowCollector
import login.DialogClickListener

class AdditionalHoursEventHandler(private val fragment: OrderPriceAmendmentAdditionalHoursFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val unit = value as Unit
                // A detached fragment has no context, so the event is dropped and no dialog is
                // shown.
                val context = fragment.context ?: return
                // Picker steps are half hours starting at 3 hours
                val hourPicker = NumberPicker(context).apply {
                    minValue = 0
                    maxValue = 10
                    displayedValues = (minValue..maxValue).map { index ->
                        (3 + index * 0.5).toString()
                    }.toTypedArray()
                    // Maps the current amount back to a picker index: an amount of 4.5 gives (4.5
                    // - 3) * 2 = 3, which shows "4.5"; indices 0 to 10 cover 3.0 to 8.0.
                    this.value = ((fragment.viewModel.amount.toDouble() - 3) * 2.0).toInt()
                }
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.text_please_specify_number_of_helpers)
                    setView(hourPicker)
                    // The OK button passes the picker itself to DialogClickListener case 1, so the
                    // chosen value is read from it when the button is clicked.
                    setPositiveButton(R.string.alert_btn_ok, DialogClickListener(1, fragment, hourPicker))
                    setNegativeButton(R.string.text_btn_cancel, DialogClickHandler(13))
                }.show()
            }
            else -> {
                val amendmentResult = value as AmendmentResult
                (fragment.activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(amendmentResult)
                fragment.replaceFragment(fragment, fragment.activity as OrderDetailsActivity)
            }
        }
    }
}
