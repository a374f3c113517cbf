package app.order.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DialogReleaseBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2

/**
 * The dialog that asks why the driver releases the order ("release_order"), the release
 * counterpart of CancelReasonDialogFragment. Its reasons come from the server config
 * (ReleaseReasonsLoader); its OK button submits through ClickDispatcher kind 15.
 */
class ReleaseReasonDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the dialog and the activity share one OrderRequestViewModel.
     */
    val viewModel by activityViewModels<OrderRequestViewModel> { viewModelFactory }
    lateinit var serverConfigConnector2: ServerConfigConnector2
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? OrderDetailsActivity)?.let {
            val component = it.orderComponent.component as AppComponent
            serverConfigConnector2 = component.serverConfigConnector
            viewModelFactory = component.viewModelFactory()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because AlertDialog attaches the view itself through
        // setView.
        val binding = DataBindingUtil.inflate<DialogReleaseBinding>(
            LayoutInflater.from(context), R.layout.dialog_release, null, false
        )
        binding.setViewmodel(viewModel)

        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
            setPositiveButton(R.string.common_ok, DialogClickHandler(5))
            setNegativeButton(R.string.button_cancel, DialogClickHandler(6))
        }.create()

        // The loader reads the dialog's buttons, which exist only once the dialog is shown, so it
        // runs when the fragment (and with it the dialog) has started.
        lifecycleScope.launchWhenStarted {
            ReleaseReasonsLoader(this@ReleaseReasonDialogFragment, alertDialog, binding.rgReleaseReason)(this)
        }

        return alertDialog
    }
}
