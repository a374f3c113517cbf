/*
 * Hosts the login flow. It builds its own DriverModule from the application component and injects
 * itself, then shows the splash or login fragment after a network and Google Play services check.
 * A notification that started the activity is turned into an intent for the screen its
 * "instruction" extra names. That intent is passed to postInitIntentLauncher in a coroutine; if no
 * instruction matches, onCreate restores saved credentials instead. Once a notification target is
 * launched, navigationStarted makes isFinishing report true, and the companion restarts the
 * activity as a fresh task that skips the splash.
 */
package hk.zenrotec.gogodriver.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import injection.AppComponent as SessionComponent
import app.dialog.AlertBuilder
import app.landing.AppInitializer
import login.DriverModule
import login.LoginMarker
import app.login.LoginState
import login.LoginViewModel
import login.postInitIntentLauncher
import login.savedCredentialsRestorer
import login.serverConfigResetter
import app.settings.ConfigManager
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.databinding.ActivityLoginBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import performance.monitor.AppPerformanceMonitor
import login.CountrySelectDialog

class LoginActivity : BaseActivity(), LoginMarker {

    /**
     * Created lazily on first read through viewModelFactory, and the same instance is kept across
     * configuration changes.
     */
    val loginViewModel: LoginViewModel by viewModels {
        viewModelFactory
    }

    /**
     * These fields are filled by loginComponent.inject in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var serverConfigConnector: ServerConfigConnector2
    @Inject
    lateinit var appInitializer: AppInitializer
    lateinit var loginComponent: DriverModule
    /**
     * Created in onCreate and disposed in onDestroy, so its subscriptions end with the activity.
     */
    lateinit var disposables: CompositeDisposable
    /**
     * Read from the SKIP_SPLASH extra; showInitialFragment picks LoginFragment when true and
     * SplashFragment otherwise.
     */
    private var skipSplash: Boolean = false
    lateinit var loginState: LoginState
    /**
     * Set once handleNotificationIntent launches a target; from then on isFinishing returns true.
     */
    private var navigationStarted: Boolean = false
    /** The country dialog while it is shown (login.LoginFlowCollector kind 1); dismissed when a country comes in. */
    @JvmField var navigator: CountrySelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        val sessionComponent: SessionComponent = (application as ZenroTecDriverApplication).applicationComponent
        loginComponent = DriverModule(sessionComponent)
        // The @Inject fields stay unset until this call.
        loginComponent.inject(this)

        disposables = CompositeDisposable()
        // The default is false, so a plain launch shows the splash first.
        skipSplash = intent.getBooleanExtra("hk.zenrotec.gogodriver.login.SKIP_SPLASH", false)

        val conn = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conn.activeNetworkInfo

        // With no active network (null netInfo), the Play services check is skipped and the first
        // fragment is shown directly.
        if (netInfo != null && netInfo.isConnectedOrConnecting) {
            val gDialog = GoogleApiAvailability.getInstance()
            val resultCode = gDialog.isGooglePlayServicesAvailable(
                applicationContext,
                GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            // SUCCESS shows the first fragment. An outdated Play services shows Google's update
            // dialog under REQUEST_CODE, whose result finishes this activity in onActivityResult.
            // Any other code shows the network error alert.
            when (resultCode) {
                ConnectionResult.SUCCESS -> showInitialFragment()
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ->
                    gDialog.showErrorDialogFragment(this, resultCode, REQUEST_CODE, null)
                else -> cannot_connect_to_network()
            }
        } else {
            showInitialFragment()
        }

        // A notification target takes priority: saved credentials are restored only when no
        // instruction extra matched.
        if (!handleNotificationIntent()) {
            lifecycleScope.launch {
                savedCredentialsRestorer(this@LoginActivity)
            }
        }

        // From API 33, notifications need a runtime grant, so the permission is requested on every
        // launch until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
            }
        }
    }

    fun showInitialFragment() {
        val fragment: androidx.fragment.app.Fragment =
            if (skipSplash) LoginFragment() else SplashFragment()

        // allowStateLoss lets this run from onActivityResult after state has been saved, without
        // an IllegalStateException.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fragmentHolder, fragment)
        }
    }

    fun loginViewModel() = loginViewModel

    /**
     * Any notification target is processed first; then LandingActivity is opened and this activity
     * finishes. With a matching instruction, that target is launched in addition to the plain
     * landing start.
     */
    fun navigateToLanding() {
        handleNotificationIntent()
        startActivity(Intent(this, LandingActivity::class.java))
        finish()
    }

    // Opens the screen that the notification's "instruction" extra points to; returns whether there was one.
    fun handleNotificationIntent(): Boolean {
        // This is read before the local val below shadows the name intent.
        val intentData = intent

        // Each known instruction maps to a target Activity, most of them LandingActivity with an
        // integer NavigationInstruction extra; an unknown or missing instruction gives null.
        val intent = when (intentData?.extras?.getString("instruction")) {
            "NOTIFY_ORDER_REQUEST_CANCELLED" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 2)
            }
            "NOTIFY_ORDER_REQUEST_RELEASED",
            "NOTIFY_ORDER_MISSED" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 8)
            }
            "NOTIFY_NEW_ORDER_REQUEST" -> Intent(this, LandingActivity::class.java).apply {
                // The order id is copied only when present; without it, the landing intent has no
                // extras.
                intentData.extras?.getString("order_request_id")?.run { putExtra("show_order_id", this) }
            }
            "NOTIFY_TOPUP_REQUEST",
            "NOTIFY_WITHDRAWAL_REQUEST" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 4)
            }

            "NOTIFY_NEW_CONTRACTED_JOB" -> {
                // LandingActivity is started at once, with no animation, ahead of the contracted
                // order screen that postInitIntentLauncher opens later.
                val intent = Intent(this, LandingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)

                Intent(this, ContractedOrderActivity::class.java).apply {
                    putExtra("show_contract_job_id", intentData.extras?.getString("contracted_job_id"))
                }
            }
            "NOTIFY_DELIVERY_ORDER_CANCELLED",
            "NOTIFY_DELIVERY_ORDER_RETURNED" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 7)
            }
            "DRIVER_DOCUMENT_UPLOAD_APPROVED" -> Intent(this, AccountActivity::class.java)
            "DRIVER_DOCUMENT_UPLOAD_REJECTED" -> Intent(this, UploadDocumentActivity::class.java)
            "DRIVER_GO_CREDITS_TRANSACTION" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 6)
            }
            "NOTIFY_DRIVER_VERIFICATION_STATUS" -> Intent(this, UploadDocumentActivity::class.java)
            "NOTIFY_BOOKING_ORDER_REMINDER" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 9)
                putExtra("NOTIFICATION_DATA_ORDER_REQUEST_ID", intentData.extras?.getString("order_request_id"))
            }
            "NOTIFY_PICKED_ORDER_REQUEST",
            "NOTIFY_ORDER_ASSIGNED" -> Intent(this, LandingActivity::class.java).apply {
                // putExtras(Intent) copies all the notification's extras, including "instruction",
                // before NavigationInstruction is added on top.
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)

                // equals on a nullable String gives false for a missing channel_id, so the uuid is
                // forwarded only for the order_assignment channel.
                if (intentData.extras?.getString("channel_id").equals("order_assignment")) {
                    putExtra("order_request_uuid", intentData.extras?.getString("order_request_uuid"))
                }
            }
            "NOTIFY_ORDER_REQUEST_MISSED" -> Intent(this, LandingActivity::class.java).apply {
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
            }

            "NOTIFY_SUBSCRIPTION_PAYMENT_FAILED" -> Intent(this, LandingActivity::class.java).apply {
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 10)
            }

            "NOTIFY_OA_PRESTART",
            "NOTIFY_OA_START",
            "NOTIFY_OA_END" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 13)
            }

            "NOTIFY_NEW_INSTANT_DELIVERY_ORDER" -> Intent(this, LandingActivity::class.java).apply {
                putExtra("order_uuid", intentData.extras?.getString("order_uuid"))
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 11)
            }
            "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT_BEFORE_END" -> Intent(this, LandingActivity::class.java).apply {
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 14)
            }
            "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT" -> Intent(this, LandingActivity::class.java).apply {
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 15)
            }
            "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT_AFTER_EXPIRING" -> Intent(this, LandingActivity::class.java).apply {
                putExtras(intentData)
                putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 16)
            }
            else -> null
        }

        // The flag is set before the coroutine starts, so isFinishing is already true when this
        // returns true. A null target returns false and launches nothing further.
        return intent?.run {
            navigationStarted = true
            lifecycleScope.launch {
                postInitIntentLauncher(this@LoginActivity, this@run)
            }
            true
        } ?: false
    }

    /**
     * Shown when the Play services check returns a code other than SUCCESS or an update request;
     * confirming finishes the activity.
     */
    private fun cannot_connect_to_network() {
        AlertBuilder(getString(R.string.dialog_cannot_connect_to_network_title))
            .setDescription(getString(R.string.dialog_cannot_connect_to_network_message))
            .setPositiveButton(getString(R.string.confirm)) { finish() }
            .build().showDialog(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE, from the Play services update dialog, always finishes. RC_SIGN_IN shows
        // the first fragment again on OK and finishes on cancel; any other result does nothing.
        when (requestCode) {
            REQUEST_CODE -> finish()
            RC_SIGN_IN -> if (resultCode == Activity.RESULT_OK) {
                showInitialFragment()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
            // The snackbar appears only if LoginFragment currently holds fragmentHolder; otherwise
            // the as? cast gives null and nothing is shown.
            RC_RESOLVE -> if (resultCode == Activity.RESULT_OK) {
                (supportFragmentManager.findFragmentById(R.id.fragmentHolder) as? LoginFragment)?.run {
                    SnackbarBuilder(
                        SnackbarType.NEUTRAL,
                        binding.loginContainer,
                        getString(R.string.message_custom_phone_number_saved)
                    ).show(requireActivity())
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back finishes the activity, running any return transition, in place of the default back
        // handling.
        finishAfterTransition()
    }

    /**
     * Stops the "app_start" trace on every resume; the hard cast throws ClassCastException if the
     * connector is not an AppPerformanceMonitor.
     */
    override fun onResume() {
        super.onResume()
        (this.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("app_start")
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no subscription outlives the activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Also true once a notification target was launched, so callers see this activity as leaving
     * even though finish was not called.
     */
    override fun isFinishing(): Boolean = super.isFinishing() || navigationStarted

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Request codes matched in onActivityResult.
         */
        private const val REQUEST_CODE = 63716
        private const val RC_SIGN_IN = 1273
        private const val RC_RESOLVE = 1

        // Restarts the login screen without the splash, carrying over a pending instant delivery order.
        fun restartForNotification(activity: LoginActivity) {
            // The finished activity's intent stays readable, so the order id can still be taken
            // from it below.
            activity.finish()

            val intentData = activity.intent
            val orderId = intentData?.extras?.getString("order_uuid")

            val application = activity.application as ZenroTecDriverApplication
            // Called before the restart intent is sent, unlike the server config reset, which runs
            // in a coroutine.
            application.reinitialize(true)

            with(activity) {
                // Runs in the finishing activity's lifecycleScope, which is cancelled once that
                // activity is destroyed.
                lifecycleScope.launch {
                    serverConfigResetter(this@with)
                }
            }

            Intent(activity, LoginActivity::class.java).apply {
                putExtra("hk.zenrotec.gogodriver.login.SKIP_SPLASH", true)
                // With an order id, the new instance's handleNotificationIntent routes it as a new
                // instant delivery order. For example, order_uuid "abc" reaches LandingActivity
                // with NavigationInstruction 11 and order_uuid "abc".
                if (orderId != null) {
                    putExtra("order_uuid", orderId)
                    putExtra("instruction", "NOTIFY_NEW_INSTANT_DELIVERY_ORDER")
                }
                // DEFAULT_FLAG is 0, so only NEW_TASK and CLEAR_TASK are set.
                flags = DEFAULT_FLAG or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // NEW_TASK with CLEAR_TASK clears the existing task, so the new login screen
                // becomes its only activity.
                activity.startActivity(this)
            }
        }
    }
}
