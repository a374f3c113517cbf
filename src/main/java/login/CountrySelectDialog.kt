package login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.h_2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DialogSelectCountryBinding
import hk.zenrotec.gogodriver.login.LoginActivity
import ui.dialog.AlertDialogBuilder

class CountrySelectDialog : DialogFragment() {

    /**
     * Lazy and activity-scoped, so the dialog shares the login screen's view model instance. First
     * access needs an attached activity or requireActivity throws.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the login component has not been set up.
        (activity as? LoginActivity)?.loginComponent
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = h_2.b(
            null,
            LayoutInflater.from(context),
            false,
            R.layout.dialog_select_country
        ) as DialogSelectCountryBinding

        binding.viewmodel = viewModel

        return AlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_common_btn_ok, DialogClickHandler(4))
            .create()
    }
}
