/*
 * Hosts the driver account screen. It inflates the data-bound layout, copies its dependencies from
 * the application component and adds AccountFragment on first creation. It then starts seven
 * coroutines that run side by side while the lifecycle is at least CREATED. AccountFragment reads
 * this activity's DriverSettingsViewModel, so both share fields such as regionList, which
 * onActivityResult also updates when launched screens return. An intent with
 * EXTRA_LAUNCH_DRIVER_SUBSCRIPTION opens the regional form, both on first creation and on a new
 * intent.
 */
package hk.zenrotec.gogodriver.account

import module.ComponentProviders
import app.driver.ui.collectAccountActivity
import app.driver.ui.collectAccountActivityMessages
import app.driver.ui.AccountFlowCoroutine
import app.driver.ui.AccountLaunchCoroutine as AccountStateCoroutine
import app.driver.ui.AccountTimerCoroutine
import app.driver.ui.DriverSettingsViewModel
import app.driver.ui.ObserveDialogEventCoroutine
import app.driver.ui.ObserveFinishEventCoroutine
import app.driver.ui.loadProfile
import app.driver.ui.UpdateCurrentDriverCoroutine
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.order.ui.ComponentHolder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.databinding.ActivityAccountBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.launch
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.ImageUtils2
import app.util4.openRegionalForm
import dagger.internal.Preconditions
class AccountActivity : BaseActivity() {

    /**
     * Built in onCreate from the application component; AccountFragment reads its component in
     * onCreateView to fill its own fields.
     */
    lateinit var accountComponent: ComponentHolder
    lateinit var binding: ActivityAccountBinding

    /**
     * The delegate creates the view model on first access using viewModelFactory, which is only
     * assigned in onCreate, so nothing may read viewModel before that assignment.
     */
    val viewModel: DriverSettingsViewModel by viewModels { viewModelFactory }
    val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        // The savedInstanceState check keeps the form from opening again when the activity is
        // recreated, for example after rotation.
        if (savedInstanceState == null && intent.getBooleanExtra("EXTRA_LAUNCH_DRIVER_SUBSCRIPTION", false)){
            openRegionalForm(this)
        }
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent

        accountComponent = ComponentHolder(applicationComponent)

        // member injection from the application component
        val component = applicationComponent as AppComponent
        // Each dependency is copied from the component into an inherited field. checkNotNull
        // throws a NullPointerException as soon as one is null, so a missing binding fails here
        // rather than at first use.
        driverRepository2 = component.driverRepository.also { Preconditions.checkNotNull(it) }
        pusher = component.pusherConnector.also { Preconditions.checkNotNull(it) }
        schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNull(it) }
        autoDetector = component.analyticsTracker.also { Preconditions.checkNotNull(it) }
        locationUtil = component.tokenStore.also { Preconditions.checkNotNull(it) }
        chatConnector = component.chatInterfaceConnector.also { Preconditions.checkNotNull(it) }
        networkStateDetector = component.networkStateDetector.also { Preconditions.checkNotNull(it) }
        localeManager = component.localeManager.also { Preconditions.checkNotNull(it) }
        driverRuntime = component.locationTracker.also { Preconditions.checkNotNull(it) }
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNull(it) }
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNull(it) }
        intercomConnector = component.intercomConnector.also { Preconditions.checkNotNull(it) }
        dataAnalyticsConnector = component.crashReporter.also { Preconditions.checkNotNull(it) }
        viewModelFactory = component.viewModelFactory().also { Preconditions.checkNotNull(it) }
        settings = component.appSettings.also { Preconditions.checkNotNull(it) }

        // On recreation the fragment manager restores the existing AccountFragment, so adding one
        // unconditionally would stack a second copy in account_frame.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.account_frame, AccountFragment()).commit()
        }

        // Each block starts once the lifecycle reaches CREATED, is suspended while it is below
        // that, and is cancelled with lifecycleScope on destroy. The blocks do not wait for each
        // other, so their launch order does not fix the order in which they finish.
        lifecycleScope.launchWhenCreated {
            ObserveFinishEventCoroutine(this@AccountActivity).run()
        }

        lifecycleScope.launchWhenCreated {
            collectAccountActivity(this@AccountActivity)
        }

        lifecycleScope.launchWhenCreated {
            AccountStateCoroutine(
                this@AccountActivity,
                this@AccountActivity
            ).run()
        }

        lifecycleScope.launchWhenCreated {
            AccountFlowCoroutine(
                this@AccountActivity,
                this@AccountActivity
            ).run()
        }

        lifecycleScope.launchWhenCreated {
            collectAccountActivityMessages(
                this@AccountActivity,
                this@AccountActivity
            )
        }

        lifecycleScope.launchWhenCreated {
            AccountTimerCoroutine(this@AccountActivity).run()
        }

        lifecycleScope.launchWhenCreated {
            ObserveDialogEventCoroutine(this@AccountActivity).run()
        }
    }

    override fun onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so it is not
        // meant to be reused after this.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Results are routed by request code. A result other than RESULT_OK, or a request code not
     * listed here, does nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            759 -> {
                if (resultCode == RESULT_OK) {
                    lifecycleScope.launchWhenCreated {
                        this@AccountActivity.loadProfile()
                    }

                }
            }
            // uploaded avatar photo
            8365 -> {
                if (resultCode == RESULT_OK) {
                    SnackbarBuilder(
                        SnackbarType.NEUTRAL,
                        binding.accountFrame,
                        getString(R.string.document_has_been_saved)
                    ).show(this)


                    // The path arrives as a Serializable extra. The is File check skips a missing
                    // extra or a value of another type, and nothing below runs in that case.
                    val filePath = data?.extras?.getSerializable("upload_file_path")
                    if (filePath is File) {
                        // Runs only when a current driver exists. Its avatar path is replaced with
                        // the uploaded file and profilePhoto is cleared, then the change is saved
                        // in a coroutine started with launch, which, unlike the blocks in
                        // onCreate, does not wait for the CREATED state.
                        CurrentDriver.getDriver()?.apply {
                            uploadedDriverAvatarPath = filePath.absolutePath
                            profilePhoto = null
                            lifecycleScope.launch {
                                UpdateCurrentDriverCoroutine(this@apply).run()
                            }
                        }

                        // Replaces the bitmap AccountFragment seeded from ic_background with the
                        // uploaded image decoded from the same file, so the screen shows it
                        // without a reload.
                        viewModel.regionList.set(
                            ImageUtils2.decodeRotated(filePath.absolutePath)
                        )
                    }
                }
            }

            // selected region
            10001 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing extra gives null, in which case neither policyHolder nor the
                    // snackbar changes.
                    val region = data.getParcelableExtra<Region>("region")
                    if (region != null) {
                        viewModel.policyHolder.set(region)
                        SnackbarBuilder(
                            SnackbarType.NEUTRAL,
                            binding.accountFrame,
                            getString(R.string.account_activity_edit_region_selected)
                        ).show(this)
                    }
                }
            }

            // selected net capability
            3874 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val netCapability = data.getSerializableExtra("net_capability") as RemoveNet
                    viewModel.selectedRegion.set(netCapability)
                    SnackbarBuilder(
                        SnackbarType.NEUTRAL,
                        binding.accountFrame,
                        getString(R.string.subscription_success_message)
                    ).show(this)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so the flag check below, and any later
        // read, sees it instead of the intent that first launched the activity.
        setIntent(intent)
        if (getIntent().getBooleanExtra("EXTRA_LAUNCH_DRIVER_SUBSCRIPTION", false)){
            openRegionalForm(this)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
