/*
 * Bindable state for one insurance company row: its name, an optional key (null for the adapter's
 * custom-input entry), and the selection and custom-input flags.
 */
package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.core3.DisposableViewModel

data class VehicleInsuranceCompanyItemViewModel(
    val name: ObservableField<String>,
    val key: ObservableField<String>?,
    val isSelected: ObservableBoolean,
    val isCustomInput: ObservableBoolean
) : DisposableViewModel()
