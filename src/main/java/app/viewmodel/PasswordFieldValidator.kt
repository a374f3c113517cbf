package app.viewmodel

import androidx.databinding.m
import androidx.databinding.n_2
import androidx.databinding.r_2
import hk.zenrotec.gogodriver.R
import java.util.Locale

class PasswordFieldValidator(private val viewModel: DeliveryOrderViewModel, private val i: Int) : m() {

    /**
     * The rule is chosen by this.i, not by the callback's i argument.
     */
    override fun a(i: Int, sender: n_2?) {
        when (this.i) {
            0 -> viewModel.settings.let {
                // Gives token, dash, sender value; a sender that isn't r_2 appends the text
                // "null".
                viewModel.emailField.b(it.getAccessToken() + "-" + (sender as? r_2<*>)?.a())
            }
            1 -> {
                val enabledFlag = viewModel.loadingFlag
                // Clears nameField's error before the strength check runs.
                viewModel.nameField.b(null)
                val value = viewModel.vehicleField.a as String?
                // A password is weak unless it has 8+ chars, mixed case and a digit
                if (value == null || value.length < 8) enabledFlag.b(true) else {
                    when {
                        value == value.lowercase(Locale.getDefault()) -> true
                        value == value.uppercase(Locale.getDefault()) -> true
                        !value.matches(Regex(".*\\d+.*")) -> true
                        else -> false
                    }.let { enabledFlag.b(it) }
                }
            }
            // enabledFlag turns true only for a strong password that also equals plateField.
            2 -> {
                val enabledFlag = viewModel.enabledFlag
                val value = viewModel.vehicleField.a as String?
                if (value == null || value.length < 8 || value != viewModel.plateField.a ||
                    value == value.lowercase(Locale.getDefault()) ||
                    value == value.uppercase(Locale.getDefault()) ||
                    !value.matches(Regex(".*\\d+.*"))) enabledFlag.b(false) else enabledFlag.b(true)
            }
            3 -> viewModel.nameField.let {
                // Shows the hint while the two fields differ; two nulls count as equal.
                if (viewModel.vehicleField.a == viewModel.plateField.a) it.b(null) else it.b(R.string.driver_verification_code_entry_field_error_hint)
            }
            else -> {
                // Turns visibleFlag on once phoneField has 4+ chars; null counts as length 0.
                val visibleFlag = viewModel.visibleFlag
                val value = viewModel.phoneField.a as String?
                visibleFlag.b((value?.length ?: 0) >= 4)
            }
        }
    }
}
