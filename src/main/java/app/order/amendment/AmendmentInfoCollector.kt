/*
 * Handles events from the edit screen in one of three ways. An AmendmentResult is applied to the
 * activity's shared amendment view model and the screen is replaced. A String is shown in a hint
 * dialog. Any other value is ignored.
 */
package app.order.amendment

import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.AmendmentInfoDialogBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import kotlinx.coroutines.flow.FlowCollector

class AmendmentInfoCollector(
    private val fragment: OrderPriceAmendmentEditFragment
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is AmendmentResult -> {
                // Unlike the String branch, this hard cast throws when the fragment has no
                // OrderDetailsActivity host.
                val activity = fragment.activity as OrderDetailsActivity
                activity.orderPriceAmendmentViewModel.applyResult(value)
                fragment.replaceFragment(fragment, activity)
            }
            is String -> {
                (fragment.activity as? OrderDetailsActivity)?.apply {
                    val dialog = AlertDialog.Builder(this).create()
                    val root = AmendmentInfoDialogBinding.inflate(LayoutInflater.from(this@apply)).apply {
                        tvTitle.text = getString(R.string.hint)
                        // The back label only dismisses the dialog; nothing is returned to the
                        // screen.
                        tvBack.setOnClickListener { dialog.dismiss() }
                        tvMessage.text = value
                    }.root
                    // Custom content view without extra spacing
                    dialog.setView(root)
                    dialog.show()
                }
            }
        }
    }
}
