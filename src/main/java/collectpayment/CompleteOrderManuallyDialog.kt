/*
 * Builds an alert dialog around a data-bound layout holding two option groups. Both groups go to
 * the proceed listener, along with this fragment, and to a show listener.
 */
package collectpayment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.order.amendment.DialogClickListener
import app.order.history.DialogClickHandler
import app.viewmodel.SwitchedInvoker
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DialogCompleteOrderManuallyBinding

class CompleteOrderManuallyDialog : DialogFragment() {
    val viewModel by lazy(SwitchedInvoker(this, 20))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogCompleteOrderManuallyBinding.inflate(LayoutInflater.from(requireActivity()))
        val rgOption1 = binding.rgOption1
        val rgOption2 = binding.rgOption2
        // The dialog uses the activity as its context, and requireActivity throws if the fragment
        // is detached.
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.proceed, DialogClickListener(1, rgOption1, this, rgOption2))
            .setNegativeButton(R.string.cancel, DialogClickHandler(17))
            .create()

        // The listener is attached after create() because it takes the built dialog instance
        // itself.
        alertDialog.setOnShowListener(DialogShowListener(alertDialog, rgOption1, rgOption2, 0))
        return alertDialog
    }
}
