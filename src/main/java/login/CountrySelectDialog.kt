/*
 * Shows an alert dialog whose data-bound country layout works on the host activity's
 * LoginViewModel, with a single OK button. The view model comes from the activity's scope, so the
 * dialog and every other holder in that activity share one instance and its selectedCountry.
 */
package login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DialogSelectCountryBinding
import hk.zenrotec.gogodriver.login.LoginActivity

class CountrySelectDialog : DialogFragment() {

    /**
     * Lazy because requireActivity only works once the fragment is attached; onCreateDialog is the
     * first place it is read.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the login component has not been set up.
        (activity as? LoginActivity)?.loginComponent
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent is used because the AlertDialog supplies the container for binding.root.
        val binding = DataBindingUtil.inflate<DialogSelectCountryBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_select_country,
            null,
            false
        )

        // The layout's expressions read and act on the shared view model through this variable.
        binding.viewmodel = viewModel

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_common_btn_ok, DialogClickHandler(4))
            .create()
    }
}
