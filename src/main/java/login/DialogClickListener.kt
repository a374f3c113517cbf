package login

import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import app.util4.dialPhone
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import java.math.BigDecimal

/**
 * The casts depend on type: a mismatched target or argument throws ClassCastException.
 */
class DialogClickListener(val type: Int, private val target: Any, private val argument: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Type 0 dials the suspension phone number; any other value applies the picked hours.
            PhoneDialog -> {
                dialPhone(target as FragmentActivity, (argument as DriverSuspend).phoneNumber)
            }

            else -> {
                val fragment = target as OrderPriceAmendmentAdditionalHoursFragment
                val picker = argument as NumberPicker
                // Each picker step adds half an hour on top of the three-hour base.
                fragment.viewModel.amount = BigDecimal((3 + picker.value / 2.0))
                // Picker value 3 gives 3 + 1.5 = 4.5; halves are exact in binary, so the text
                // shows "4.5".
                fragment.viewModel.amountText.set(fragment.viewModel.amount.toString())
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val PhoneDialog = 0
    }
}
