/*
 * Hosts a WebAppFragment under its own action bar and passes it the path, URL and one query
 * key/value pair taken from the launch intent. onCreate must inject services before it builds the
 * view and attaches the fragment, because the fragment subscriptions use schedulerProvider and the
 * binding. The fragment sends four kinds of signal back through subjects: close the screen, hide
 * the action bar, or refresh the driver profile or the wallet, each refresh running in a coroutine
 * tied to the activity lifecycle. All subscriptions are held in one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package hk.zenrotec.gogodriver.web

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DriverSubscriptionActivityBinding
import hk.zenrotec.gogodriver.web.ui.WebAppFragment
import app.order.ui.ComponentHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch

class WebAppActivity : BaseActivity() {
    private lateinit var binding: DriverSubscriptionActivityBinding
    /**
     * Owns every subscription to the fragment subjects, so they all end together when the activity
     * is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        initDiverSubscriptionActivityBinding()
        addWebAppFragment()
        // The optional title extra replaces the title only when it is present; it needs binding,
        // so it has to come after the layout setup.
        getIntent().getStringExtra("EXTRA_DATA_TITLE")?.let {
            binding.tvTitle.text = it
        }
        setupActionBar()
    }

    override fun onDestroy() {
        // Disposing first stops fragment events from calling finish() or touching the binding
        // while the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves exactly like the back button and the ivBack view, and returning
        // true marks the event as handled.
        onBackPressed()
        return true
    }

    private fun injectComponent() {
        // The cast throws ClassCastException if the application component is not an AppComponent.
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent as AppComponent
        // Builds the activity component on top of the application component
        val componentHolder = ComponentHolder(applicationComponent)

        // Fills the inherited fields from the application component; these must be set before
        // addWebAppFragment, which reads schedulerProvider, and before any refresh, which uses
        // exceptionHandler.
        driverRepository2 = applicationComponent.driverRepository
        pusher = applicationComponent.pusherConnector
        schedulerProvider = applicationComponent.schedulerProvider

        autoDetector = applicationComponent.analyticsTracker
        locationUtil = applicationComponent.tokenStore

        chatConnector = applicationComponent.chatInterfaceConnector
        networkStateDetector = applicationComponent.networkStateDetector
        localeManager = applicationComponent.localeManager
        driverRuntime = applicationComponent.locationTracker
        firebasePerformanceTraceConnector = applicationComponent.performanceTrace
        exceptionHandler = ComponentProviders.provideExceptionHandler(applicationComponent)
        featureFlagManager = applicationComponent.userSession
        intercomConnector = applicationComponent.intercomConnector
        dataAnalyticsConnector = applicationComponent.crashReporter

        viewModelFactory = applicationComponent.viewModelStore
        settings = applicationComponent.appSettings
    }

    private fun initDiverSubscriptionActivityBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.driver_subscription_activity)
    }

    private fun setupActionBar() {
        binding.clActionBar.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /** Asked for by the web app: the driver's profile is read again from the server. */
    private fun updateDriverInfo() {
        lifecycleScope.launch {
            try {
                driverRepository2.retrieveProfileDetails()
            } catch (e: Exception) {
                // A failure is passed to exceptionHandler instead of escaping the coroutine.
                exceptionHandler.handleException(e)
            }
        }
    }

    /** Asked for by the web app: the wallet's cash credits and GoGo coins are read again from the server. */
    private fun updateWallet() {
        lifecycleScope.launch {
            try {
                // The two fetches run one after the other, so a failure in getCashCredits skips
                // getGoGoCoins.
                driverRepository2.getCashCredits()
                driverRepository2.getGoGoCoins()
            } catch (e: Exception) {
                exceptionHandler.handleException(e)
            }
        }
    }

    private fun addWebAppFragment() {
        val supportFragmentManager = supportFragmentManager
        // A fragment the manager already holds in the container is reused as is. Arguments are
        // set only on a new one; subscriptions are made on either.
        var fragment = supportFragmentManager.findFragmentById(R.id.container) as WebAppFragment?
        if (fragment == null) {
            fragment = WebAppFragment.newInstance()
            val bundle = Bundle()
            // The path extra is read from EXTRA_DATA_URI_PATH but stored under EXTRA_DATA_PATH,
            // and an absent extra is stored as null.
            bundle.putString(
                "EXTRA_DATA_PATH",
                getIntent().getStringExtra("EXTRA_DATA_URI_PATH")
            )
            bundle.putString(
                "EXTRA_DATA_QUERY_PARAMETER_KEY_1",
                getIntent().getStringExtra("EXTRA_DATA_QUERY_PARAMETER_KEY_1")
            )
            bundle.putString(
                "EXTRA_DATA_QUERY_PARAMETER_VALUE_1",
                getIntent().getStringExtra("EXTRA_DATA_QUERY_PARAMETER_VALUE_1")
            )
            bundle.putString(
                "EXTRA_DATA_URL",
                getIntent().getStringExtra("EXTRA_DATA_URL")
            )
            fragment.setArguments(bundle)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment!!)
                .commit()
        }
        fragment!!.dismissSubject
            .subscribe { finish() }
            .addTo(disposables)
        // Only the signal matters, since the event value is ignored; it is delivered on the UI
        // scheduler because it changes a view.
        fragment.hideActionBarSubject
            .observeOn(schedulerProvider.ui())
            .subscribe { binding.clActionBar.visibility = View.GONE }
            .addTo(disposables)
        fragment.updateDriverInfoSubject
            .observeOn(schedulerProvider.ui())
            .subscribe { updateDriverInfo() }
            .addTo(disposables)
        fragment.updateWalletSubject
            .observeOn(schedulerProvider.ui())
            .subscribe { updateWallet() }
            .addTo(disposables)
    }
}
