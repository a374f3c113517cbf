/*
 * Builds the cancel-reason alert dialog for an order. onCreate takes its dependencies from the
 * hosting OrderDetailsActivity's component, and onCreateDialog binds the inflated layout to the
 * activity-scoped OrderRequestViewModel that the component's factory creates. The OK and cancel
 * buttons use DialogClickHandler, and a coroutine runs CancelReasonsLauncher with the dialog and
 * its reason radio group. onCreate must run before viewModel is first read, because the lazy
 * delegate needs viewModelFactory.
 */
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
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.DialogCancelBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class CancelReasonDialogFragment : DialogFragment() {

    /**
     * Created lazily on first access and scoped to the activity, so every fragment of that
     * activity shares one instance.
     */
    val viewModel by activityViewModels<OrderRequestViewModel> { viewModelFactory }
    lateinit var serverConfigConnector: ServerConfigConnector2
    private lateinit var schedulerProvider: SchedulerProvider
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? OrderDetailsActivity)?.let {
            val component = it.orderComponent.component as AppComponent
            serverConfigConnector = component.serverConfigConnector
            schedulerProvider = component.schedulerProvider
            viewModelFactory = component.viewModelFactory()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DataBindingUtil.inflate<DialogCancelBinding>(
            LayoutInflater.from(context), R.layout.dialog_cancel, null, false
        )
        // Reading viewModel here creates it if it does not exist yet, so viewModelFactory must
        // already be set.
        dialog.viewmodel = viewModel

        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setView(dialog.root)
            setPositiveButton(R.string.common_ok, DialogClickHandler(5))
            setNegativeButton(R.string.button_cancel, DialogClickHandler(6))
        }

        val alertDialog = dialogBuilder.create()

        // Runs in the fragment's lifecycleScope, so the reasons' loader is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { CancelReasonsLauncher(alertDialog, dialog.rgCancelReason) }

        return alertDialog
    }

    override fun onDestroy() {
        // Disposing the container also disposes anything added to it later.
        disposables.dispose()
        super.onDestroy()
    }
}
