package app.wallet

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.settings.AppConfig

/**
 * The tax invoice's texts (FragmentTaxInvoiceBinding): created date, invoice number, driver name
 * and id, description (the order request id) and amount; each stays null until set.
 */
class WalletSettingsViewModel(
    val settings: AppConfig
) : ViewModel() {

    @JvmField val date = ObservableField<String>()

    @JvmField val invoiceNoText = ObservableField<String>()

    @JvmField val driverName = ObservableField<String>()

    @JvmField val driverId = ObservableField<String>()

    @JvmField val description = ObservableField<String>()

    @JvmField val amountText = ObservableField<String>()
}
