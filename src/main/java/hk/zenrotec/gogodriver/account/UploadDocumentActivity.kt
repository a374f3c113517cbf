/*
 * Hosts the document upload flow. onCreate copies its services from the application's component,
 * sets up the toolbar and shows the document list, adding the bank account form on top of it for
 * navigation extra 1. The list and the forms are fragments in one container, each opened with
 * replace and addToBackStack. The activity opens them by collecting tap flows from activity-scoped
 * view models that the fragments also bind. Form results come back through one TaggedLambda while
 * the activity is resumed, and back and up behave according to the back stack depth and the
 * navigation extra.
 */
package hk.zenrotec.gogodriver.account

import module.ComponentProviders
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.order.ui.ComponentHolder
import app.core3.AppComponent as AppComponentImpl
import app.driver.ui.DatePickerViewModel
import app.driver.ui.DriverProfileViewModel
import app.driver.ui.AddressProofViewModel
import app.driver.ui.DriverFormViewModel
import app.driver.ui.DriverProfileViewModel2
import app.driver.ui.DriverProfileViewModel3
import app.driver.ui.DriverViewModel
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityUploadDocumentBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.addTo
import app.util4.getCachedDrawable
import dagger.internal.Preconditions
import app.core3.AppComponent
import app.core3.TaggedLambda
import app.driver.ui.collectProfileState
import app.driver.ui.observeDocumentState
import app.driver.ui.observeStatusState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
class UploadDocumentActivity : BaseActivity() {

    lateinit var binding: ActivityUploadDocumentBinding
    /**
     * This is set in onCreate before any fragment is added. The upload fragments cast its
     * component to AppComponent in their onCreateView, which runs later.
     */
    lateinit var accountComponent: ComponentHolder
    val disposables = CompositeDisposable()

    /**
     * Each factory lambda is read on first access, so these view models may only be touched after
     * onCreate assigns viewModelFactory. The first access is binding.viewModel, then the addTo
     * calls at the end of onCreate.
     */
    val documentViewModel: DriverProfileViewModel2 by viewModels{
        viewModelFactory
    }
    val driverLicenseViewModel: DriverViewModel by viewModels{
        viewModelFactory
    }
    val bankAccountViewModel: DriverFormViewModel by viewModels{
        viewModelFactory
    }
    val driverProfileViewModel: DriverProfileViewModel by viewModels{
        viewModelFactory
    }
    val detailViewModel: DatePickerViewModel by viewModels{
        viewModelFactory
    }
    val addressViewModel: AddressProofViewModel by viewModels{
        viewModelFactory
    }
    val insuranceViewModel: DriverProfileViewModel3 by viewModels{
        viewModelFactory
    }

    fun showBankAccountFragment() = with (supportFragmentManager) {
        // commit is asynchronous. replace keeps one screen in the container, and addToBackStack
        // lets back or popBackStack return to the screen beneath.
        commit {
            replace(R.id.container, UploadBankAccountFragment())
            addToBackStack(null)
        }
    }

    /** Opens a document's upload screen over the list, like showBankAccountFragment. */
    private fun showUploadFragment(fragment: Fragment) = with (supportFragmentManager) {
        commit {
            replace(R.id.container, fragment)
            addToBackStack(null)
        }
    }

    /** The insurance document types by their labels; the one picked becomes the form's type (its label and key). */
    private fun showDocumentTypes(labels: List<Int>, chosen: Int?) {
        // The checked item is chosen, or -1 (none checked) when no type has been picked yet. A tap
        // applies labels[i] and closes the dialog at once, since the builder adds no buttons.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setSingleChoiceItems(labels.map { getString(it) }.toTypedArray(), chosen ?: -1) { dialog, i ->
                insuranceViewModel.titleText.set(labels[i])
                insuranceViewModel.certificateVisible.set(labels[i])
                dialog.dismiss()
            }
            .show()
    }

    override fun onBackPressed() {
        var showHiddenFrag = false

        // Navigation 1 opens the bank account screen directly, so leaving it closes the activity.
        if (intent.getIntExtra("navigation", -1) == 1)
            showHiddenFrag = true

        // For navigation 1, the list plus the bank form makes one entry, so back finishes the
        // activity. With the bank-name picker over the form there are two, so back pops to the
        // form, and the next back finishes. Without that extra, each back pops one screen until
        // only the list remains, and then the default handling closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (showHiddenFrag && supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_document)

        accountComponent = ComponentHolder((application as ZenroTecDriverApplication).applicationComponent)

        val appComponent = accountComponent.component as AppComponent
        // Each checkNotNullFromComponent throws a NullPointerException if the component returns
        // null, so a null shows up here rather than at its first use.
        driverRepository2 = appComponent.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
        pusher = appComponent.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }
        schedulerProvider = appComponent.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
        autoDetector = appComponent.analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
        locationUtil = appComponent.tokenStore.also { Preconditions.checkNotNullFromComponent(it) }
        chatConnector = appComponent.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
        networkStateDetector = appComponent.networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
        localeManager = appComponent.localeManager.also { Preconditions.checkNotNullFromComponent(it) }
        driverRuntime = appComponent.locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
        featureFlagManager = appComponent.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector = appComponent.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector = appComponent.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = appComponent.viewModelFactory().also { Preconditions.checkNotNullFromComponent(it) }
        settings = appComponent.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        val toolbar = binding.toolbar
        toolbar.navigationIcon = resources.getCachedDrawable(R.drawable.ic_close)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.driver_account_upload_document_title)

        // On recreation the fragment manager restores the saved back stack, so adding the list
        // again would duplicate it, and the navigation extra is honoured only on first creation.
        // Both commits are queued in order, which leaves the bank form above the list.
        if (savedInstanceState == null) {
            with (supportFragmentManager.beginTransaction()) {
                replace(R.id.container, UploadDocumentFragment())
                commit()
            }

            if (intent.hasExtra("navigation")) {
                val navigation = intent.getIntExtra("navigation", -1)
                if (navigation == 1) {
                    showBankAccountFragment()
                }
            }
        }

        binding.viewModel = documentViewModel
        // viewModelScope outlives a configuration change, so this keeps running across recreation
        // and is launched again by each onCreate. The row taps' collector runs in lifecycleScope and
        // is cancelled when the activity is destroyed. Each flow is the one its row's click emits
        // (FragmentUploadDocumentBindingImpl): license, bank account, insurance, vehicle license,
        // address proof, in the layout's order.
        documentViewModel.viewModelScope.launch { documentViewModel.loadDriverProfile() }
        // Each collect suspends for as long as its flow runs, so every flow gets its own child
        // coroutine. All of them are cancelled together when lifecycleScope ends at destroy.
        lifecycleScope.launch {
            launch { documentViewModel.driverLicenseTaps.collect { showUploadFragment(UploadDriverLicenseFragment()) } }
            launch { documentViewModel.bankAccountTaps.collect { showBankAccountFragment() } }
            launch { documentViewModel.vehicleInsuranceTaps.collect { showUploadFragment(UploadVehicleInsuranceFragment()) } }
            launch { documentViewModel.vehicleLicenseTaps.collect { showUploadFragment(UploadVehicleLicenseFragment()) } }
            launch { documentViewModel.addressProofTaps.collect { showUploadFragment(UploadAddressProofFragment()) } }
            // The bank account form's bank-name field (BankNameFieldTap) opens the bank-name picker over it.
            launch { bankAccountViewModel.nameChannel.collect { showUploadFragment(BankNameFragment()) } }
            // The insurance form's company field opens the company list over it; the list's confirm
            // (DriverProfileViewModel3.saveInsuranceCompany) closes it: both signal unitFlow.
            launch { insuranceViewModel.unitFlow.collect {
                if (supportFragmentManager.findFragmentById(R.id.container) is VehicleInsuranceCompaniesFragment) supportFragmentManager.popBackStack()
                else showUploadFragment(VehicleInsuranceCompaniesFragment()) } }
            // Its document-type field (avatarFlow: the types' labels and the chosen one's index) offers the types.
            launch { insuranceViewModel.avatarFlow.collect { (labels, chosen) -> showDocumentTypes(labels, chosen) } }
        }
        // The upload forms' results (0: done, else a message id) while resumed, all through one
        // callback of kind 4, which closes the form or shows the message (app.driver.ui's observers:
        // licence, vehicle licence, address proof; the bank form's messages likewise).
        val resultCallback = TaggedLambda(this, 4)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the activity leaves RESUMED and
            // relaunches them on the next resume. While another activity is in front, no form
            // result is handled here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { collectProfileState(resultCallback) }
                launch { observeStatusState(resultCallback) }
                launch { observeDocumentState(resultCallback) }
                launch { bankAccountViewModel.messageChannel.collect { resultCallback(it) } }
                launch { insuranceViewModel.cardStateFlow.collect { resultCallback(it) } }
            }
        }

        // rxkotlin's addTo places each of these six view models into disposables, which onDestroy
        // disposes.
        driverLicenseViewModel.addTo(disposables)
        bankAccountViewModel.addTo(disposables)
        driverProfileViewModel.addTo(disposables)
        detailViewModel.addTo(disposables)
        addressViewModel.addTo(disposables)
        insuranceViewModel.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models outlive a configuration change and are reused by the recreated activity,
        // so disposing them on rotation would leave that activity holding disposed view models.
        if (!isChangingConfigurations) disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Unlike back, up with navigation 1 finishes the activity at any depth. With the
            // bank-name picker open, up closes the activity where back would only pop the picker.
            // For any other navigation value it behaves like back.
            if (intent.getIntExtra("navigation",-1) == 1) {
                finish()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Any navigation value other than 1, this one included, leaves the document list as the
         * first screen.
         */
        const val DEFAULT_NAVIGATION = 0
    }

}
