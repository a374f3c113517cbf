package app.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.R
import java.util.Locale

class PasswordFieldValidator(private val viewModel: DriverViewModel, private val i: Int) : Observable.OnPropertyChangedCallback() {

    /**
     * The rule is chosen by this.i, not by the callback's i argument.
     */
    override fun onPropertyChanged(sender: Observable?, i: Int) {
        when (this.i) {
            0 -> viewModel.settings.let {
                // Gives token, dash, sender value; a sender that isn't an ObservableField appends the text
                // "null".
                viewModel.phoneWithCode.set(it.getAccessToken() + "-" + (sender as? ObservableField<*>)?.get())
            }
            1 -> {
                val passwordError = viewModel.passwordError
                // Clears rePasswordError before the strength check runs.
                viewModel.rePasswordError.set(null)
                val value = viewModel.password.get() as String?
                // A password is weak unless it has 8+ chars, mixed case and a digit
                if (value == null || value.length < 8) passwordError.set(true) else {
                    when {
                        value == value.lowercase(Locale.getDefault()) -> true
                        value == value.uppercase(Locale.getDefault()) -> true
                        !value.matches(Regex(".*\\d+.*")) -> true
                        else -> false
                    }.let { passwordError.set(it) }
                }
            }
            // resetButtonEnabled turns true only for a strong password that also equals rePassword.
            2 -> {
                val resetButtonEnabled = viewModel.resetButtonEnabled
                val value = viewModel.password.get() as String?
                if (value == null || value.length < 8 || value != viewModel.rePassword.get() ||
                    value == value.lowercase(Locale.getDefault()) ||
                    value == value.uppercase(Locale.getDefault()) ||
                    !value.matches(Regex(".*\\d+.*"))) resetButtonEnabled.set(false) else resetButtonEnabled.set(true)
            }
            3 -> viewModel.rePasswordError.let {
                // Shows the hint while the two fields differ; two nulls count as equal.
                if (viewModel.password.get() == viewModel.rePassword.get()) it.set(null) else it.set(R.string.driver_verification_code_entry_field_error_hint)
            }
            else -> {
                // Turns verifyButtonEnabled on once verificationCode has 4+ chars; null counts as length 0.
                val verifyButtonEnabled = viewModel.verifyButtonEnabled
                val value = viewModel.verificationCode.get() as String?
                verifyButtonEnabled.set((value?.length ?: 0) >= 4)
            }
        }
    }
}
