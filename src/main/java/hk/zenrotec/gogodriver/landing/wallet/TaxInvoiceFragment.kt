/*
 * Shows a tax invoice for one wallet transaction. When the view is built, it takes its
 * dependencies from the hosting LandingActivity's component and binds WalletSettingsViewModel to
 * the layout. It then copies the transaction passed in the arguments, plus the current driver's
 * name and id, into the view model's observable fields, which the layout displays. Each resume
 * resets the activity toolbar to the tax-invoice title.
 */
package hk.zenrotec.gogodriver.landing.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.databinding.FragmentTaxInvoiceBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import app.util4.dpToPx
import util.formatAmount
import app.wallet.WalletSettingsViewModel
import dagger.internal.Preconditions
import app.core3.AppComponent

class TaxInvoiceFragment : TracedFragment() {

    /**
     * Set only by the injection block in onCreateView; it must be set before viewModel is first
     * read, because the viewModels factory lambda reads it on that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<WalletSettingsViewModel> { viewModelFactory }
    lateinit var disposable: CompositeDisposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tax_invoice, container, false)
        val binding = FragmentTaxInvoiceBinding.bind(view)
        val activity = activity as? LandingActivity
        if (activity != null) {
            // Field injection from the landing activity's component
            val component = activity.landingComponent.appComponent as AppComponent
            val traceConnector = component.performanceTrace
            // Dagger's check throws if the component returned null, so a missing binding fails
            // here instead of at first use.
            Preconditions.checkNotNullFromComponent(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = component.performanceManager
            Preconditions.checkNotNullFromComponent(manager)
            performanceManager = manager
            val factory = component.viewModelStore
            Preconditions.checkNotNullFromComponent(factory)
            viewModelFactory = factory
        }
        // onCreateView runs again whenever the view is recreated, so any earlier composite is
        // disposed before a fresh one replaces it.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()
        // This first read of viewModel creates it through viewModelFactory, so the fragment must
        // be hosted by LandingActivity for the factory to have been set.
        binding.viewModel = viewModel
        val transaction = arguments?.getParcelable<Transaction>("tax_invoice_transaction")
        // Without a transaction argument, the view model fields keep whatever values they already
        // hold.
        if (transaction != null) {
            // Locale.US keeps ASCII digits whatever the device locale; the pattern yields a
            // four-digit year, then a two-digit month and day, separated by slashes.
            viewModel.date.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(transaction.createdAt))
            val driver = CurrentDriver.driver
            // With no current driver, the name and id fields are left unchanged.
            if (driver != null) {
                viewModel.driverName.set(driver.nickname)
                viewModel.driverId.set(driver.id.toString())
            }
            viewModel.invoiceNoText.set(transaction.invoiceNo)
            // The sign is dropped before formatting, so amounts of -150 and 150 both display as
            // the same figure.
            viewModel.amountText.set(formatAmount(Math.abs(transaction.amount.amount), 1, 0))
            viewModel.description.set(transaction.orderRequestId.toString())
        }
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the composite usable; the next onCreateView
        // replaces it anyway.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? LandingActivity
        // The title is reapplied on every resume, so returning from another screen restores it.
        activity?.applyToolbarConfig(null, R.string.screen_title_tax_invoice, false, dpToPx(4f))
    }
}
