/*
 * Builds the navigation drawer and wires it to a DriverStatusViewModel created here for each view.
 * The view model's status updates refresh the user's badges through TellaTecHelper. Its navigation
 * events either open the chosen entry or start the OA roster check. Both streams, and the view
 * model itself, go into one CompositeDisposable cleared in onDestroyView; onResume asks the view
 * model to refresh, and a tap on the version name is passed to it.
 */
package hk.zenrotec.gogodriver.landing.navigationdrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentNavigationDrawerBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.navdrawer.driverstate.OaRosterFlagCoroutine
import app.log2.Logger2
import app.navdrawer.driverstate.DriverStatusViewModel
import app.navdrawer.driverstate.NavDrawerCallback
import app.driver.ui.NavigationItem
import app.tellatec.TellaTecHelper
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.util4.DoNotShowUntil
import io.reactivex.rxkotlin.addTo
import dagger.internal.Preconditions
class NavigationDrawerFragment : TracedFragment() {

    lateinit var adapter: TellaTecHelper
    lateinit var navigationHandler: DriverStatusViewModel
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var exceptionHandler: ChatErrorHandler
    lateinit var featureFlagManager: FeatureFlagManager
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false)
        val landingActivity = activity as? LandingActivity
        // Only a LandingActivity host sets the lateinit fields below, and the code after this
        // block reads them, so it needs that host; with any other, the first read throws
        // UninitializedPropertyAccessException.
        if (landingActivity != null) {
            // Inject dependencies from the landing activity's component
            val component = landingActivity.landingComponent.appComponent as AppComponent

            firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = component.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            // Constructed directly rather than through a ViewModelProvider, so each view creation
            // gets a new instance, which is disposed with the other subscriptions.
            navigationHandler = DriverStatusViewModel(
                component.appContext.also { Preconditions.checkNotNullFromComponent(it) },
                component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) },
                component.deliveryOrderRepository.also { Preconditions.checkNotNullFromComponent(it) },
                component.appSettings.also { Preconditions.checkNotNullFromComponent(it) },
                component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) },
                component.exceptionHandler.also { Preconditions.checkNotNullFromComponent(it) },
                component.userSession.also { Preconditions.checkNotNullFromComponent(it) },
                component.appZoneProvider.also { Preconditions.checkNotNullFromComponent(it) },
                component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
            )
            schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
            exceptionHandler = component.exceptionHandler.also { Preconditions.checkNotNullFromComponent(it) }
            Preconditions.checkNotNullFromComponent(component.appSettings)
            featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
            Preconditions.checkNotNullFromComponent(component.intercomConnector)
            adapter = TellaTecHelper(
                component.userSession.also { Preconditions.checkNotNullFromComponent(it) },
                DoNotShowUntil()
            )
        }

        val binding = FragmentNavigationDrawerBinding.bind(view)

        binding.navigationHandler = navigationHandler
        // Added so that clearing disposables also disposes the view model when the view is
        // destroyed.
        navigationHandler.addTo(disposables)

        // observeOn moves delivery to the UI scheduler before the badge update; an error ends this
        // stream, so no further status updates reach the badges until the view is recreated.
        navigationHandler.statusUpdates.observeOn(schedulerProvider.ui()).subscribe({
            adapter.getUserBadgesDuringDriverStatusChanged(it)
        }, {
            logError(it)
        }).addTo(disposables)

        // Each tapped drawer entry opens its screen (NavDrawerCallback kind 0, on the UI scheduler);
        // an error goes to the exception handler (kind 1). Released with the other subscriptions.
        val onNavigationItem = NavDrawerCallback(this, 0)
        val onNavigationError = NavDrawerCallback(this, 1)
        // The OA-roster entry runs the roster flag's check (ActionCollector's drawer branch: the rosters,
        // the m-test page or the no-assignment dialog); lifecycleScope follows the fragment.
        navigationHandler.navigationEvents.observeOn(schedulerProvider.ui()).subscribe({
            if (it == NavigationItem.APPLY_OA_ROSTER) lifecycleScope.launch {
                OaRosterFlagCoroutine(this@NavigationDrawerFragment).run()
            } else onNavigationItem(it)
        }, {
            onNavigationError(it)
        }).addTo(disposables)

        binding.tvNavigationItemVersionName.setOnClickListener { navigationHandler.onVersionNameClicked() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreateView, so the view model
        // refreshes each time the fragment returns to the foreground.
        navigationHandler.refresh()
    }

    /** A failed status update is written to the app's log, under this screen's name. */
    private fun logError(e: Throwable) {
        // With no Logger2 instance the error is dropped; a throwable without a message is logged
        // by its toString, e.g. a bare NullPointerException as java.lang.NullPointerException.
        Logger2.instance?.error("NavigationDrawerFragment", e.message ?: e.toString(), e)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable, so the subscriptions made when the
        // view is next created are still tracked.
        disposables.clear()
        super.onDestroyView()
    }
}
