package app.wallet

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.settings.AppConfig

/**
 * Holds untyped UI state fields, and each stays null until set.
 */
class WalletSettingsViewModel(
    val settings: AppConfig
) : ViewModel() {

    val isLoading = ObservableField<Any>()

    val isError = ObservableField<Any>()

    val isEmpty = ObservableField<Any>()

    val isRefreshing = ObservableField<Any>()

    val showDialog = ObservableField<Any>()

    val showEmptyState = ObservableField<Any>()
}
