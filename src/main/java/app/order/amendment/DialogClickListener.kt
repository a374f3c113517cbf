/*
 * Handles a dialog button click by kind for three separate dialogs, casting first, second and
 * third to the types that kind expects; a mismatch throws ClassCastException. Kind 0 turns the
 * minutes picker's value into a charge and a time. Kind 1 completes a payment according to which
 * radio button is checked. Any other kind applies the chosen font size.
 */
package app.order.amendment

import android.content.DialogInterface
import android.widget.NumberPicker
import android.widget.RadioButton
import hk.zenrotec.gogodriver.account.SettingActivity
import hk.zenrotec.gogodriver.account.SettingFragment
import hk.zenrotec.gogodriver.data.net.models.ExtraChargeModel
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment
import app.settings.FontSizes
import app.driver.ui.ScaledTextAdapter
import collectpayment.CollectPaymentViewModel
import collectpayment.CompleteOrderManuallyDialog
import java.math.BigDecimal

class DialogClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) {
        when (kind) {
            0 -> {
                val b = first as OrderPriceAmendmentAdditionalMinutesFragment
                val c = second as NumberPicker
                val d = third as ExtraChargeModel
                val v = b.viewModel
                // With picker value 3 and unitCharge 5, netCharge is 15 and additionalTime is 30.
                val netCharge = BigDecimal(c.value * d.unitCharge)
                val additionalTime = BigDecimal(10 * c.value)
                // Both the values and their texts are set, so bound views show the new figures
                // before the dialog closes.
                v.netCharge = netCharge
                v.additionalTime = additionalTime
                v.netChargeText.set(netCharge.toString())
                v.additionalTimeText.set(additionalTime.toString())
                di.dismiss()
            }

            1 -> {
                val b = first as RadioButton
                val q = second as CompleteOrderManuallyDialog
                val d = third as RadioButton
                // The dialog's view model is the host activity's Lazy<CollectPaymentViewModel> (SwitchedInvoker kind 20).
                @Suppress("UNCHECKED_CAST")
                val viewModel = q.viewModel as Lazy<CollectPaymentViewModel>
                // If neither button is checked, nothing is completed; if both are, the first
                // button wins.
                if (b.isChecked) {
                    viewModel.value.completePayment(1)
                } else if (d.isChecked) {
                    viewModel.value.completePayment(3)
                }
            }

            else -> {
                val b = first as ScaledTextAdapter
                val c = second as SettingFragment
                val d = third as SettingActivity
                // The clicked position i picks the label shown in the list.
                val item = b.getItem(i)
                // Keys are string resource ids matched by their text; first throws
                // NoSuchElementException if no label matches.
                val key = FontSizes.fontSizes.keys.first { d.getString(it) == item }
                val fontSize = FontSizes.fontSizes[key]
                if (fontSize != null) {
                    val viewModel = c.viewModel
                    // resultSubject receives the size before the observable field changes.
                    viewModel.resultSubject.onNext(fontSize)
                    viewModel.fontSize.set(fontSize)
                }
            }
        }
    }
}
