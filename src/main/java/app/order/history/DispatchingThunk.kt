/*
 * Holds one untyped payload and an integer selector, both fixed at construction, and each invoke
 * runs the single branch that selector picks. Each branch casts the payload to the type it
 * expects, then either returns a view-model factory or a view model from a screen or its host
 * activity, or performs one action: toggling an expanded flag, pausing driving mode, filtering
 * back-stack entries, mapping peer certificates, or calling a wrapped function. A payload of the
 * wrong type for its selector makes the cast throw, and any selector without its own branch is
 * treated as a SendVerificationCodeFragment.
 */
package app.order.history

import app.binding.SectionHeaderViewHolder
import app.driver.coroutines.DrivingModeViewModel
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelProvider
import driving.DrivingModeState
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import hk.zenrotec.gogodriver.landing.wallet.CreditBreakdownFragment
import hk.zenrotec.gogodriver.landing.wallet.TaxInvoiceFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.LoginFragment
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.login.password.PasswordResetFragment
import hk.zenrotec.gogodriver.login.password.SendVerificationCodeFragment
import java.security.cert.X509Certificate
import kotlin.Unit
import login.CountrySelectDialog
import okhttp3.Handshake

/**
 * Repeated invokes repeat the same branch, because neither property is ever reassigned.
 */
class DispatchingThunk(val payload: Any?, val selector: Int) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        0 -> (payload as MyOrderFragment).run {
            val factory = viewModelFactory
            // Each lookup goes through the fragment's own store, so the view model is created with
            // the factory only on the first request and reused after that.
            val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = OrderHistoryViewModel::class
            // Local and anonymous classes have no qualified name, so the key cannot be built for
            // them.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key joins the library's default-key prefix with the class name, so the same
            // entry is found on every call.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
        }
        1 -> (payload as RecordFilterFragment).run { viewModelFactory }
        3 -> (payload as DrivingModeState).run {
            // The whole state is copied and only the flag is flipped, so a false expanded value
            // becomes true and every other field keeps its value.
            uiState.value = uiState.value.copy(expanded = !uiState.value.expanded)
            Unit
        }
        4 -> (payload as SectionHeaderViewHolder).run {
            // Nothing is paused when owner is null.
            owner?.let { (it.rootViewModel as DrivingModeViewModel).pauseDrivingMode(true) }
            // Action branches return Unit so that every branch yields a value.
            Unit
        }
        13 -> (payload as State<*>).run {
            (value as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
        }
        15 -> (payload as CreditBreakdownFragment).run { viewModelFactory }
        16 -> (payload as TaxInvoiceFragment).run { viewModelFactory }
        // Each peer certificate is cast, so a certificate that is not X.509 makes the call throw.
        17 -> (payload as Handshake).run { peerCertificates.map { it as X509Certificate } }
        18 -> (payload as TransactionHistoryFragment).run { viewModelFactory }
        19 -> (payload as Function0<*>).run {
            // The wrapped function's own result is discarded.
            invoke()
            Unit
        }
        20 -> (payload as PayNowQRCodeFragment).run { viewModelFactory }
        21 -> (payload as UploadReceiptFragment).run { viewModelFactory }
        22 -> (payload as VerificationCodeFragment).run { viewModelFactory }
        23 -> (payload as TopUpFragment).run { viewModelFactory }
        25 -> (payload as WithdrawFragment).run { viewModelFactory }
        // The view model belongs to the host activity, so the screens that the activity hosts
        // share one instance.
        26 -> (payload as LoginFragment).run { (activity as LoginActivity).loginViewModel }
        27 -> (payload as CountrySelectDialog).run { (activity as LoginActivity).loginViewModel }
        28 -> (payload as PasswordResetFragment).run { (activity as PasswordResetActivity).viewModel }
        else -> (payload as SendVerificationCodeFragment).run { (activity as PasswordResetActivity).viewModel }
    }
}
