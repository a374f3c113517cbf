package app.filter

import app.FieldsRepository
import app.core3.AppComponent
import app.landing.EndpointButtonController
import app.core3.PlaceholderMarker
import app.order.ui.FilterOptionPersister2
import app.wallet.TopUpController
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import javax.inject.Provider

/**
 * Builds the landing screen's component on the application component. Written by hand in the
 * shape Dagger generates: the application component has no default and must be given.
 */
object DaggerLandingComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var appComponent: injection.AppComponent? = null

        fun appComponent(component: injection.AppComponent): Builder = apply {
            appComponent = Preconditions.checkNotNull(component)
        }

        fun build(): LandingComponent {
            val appComponent = checkNotNull(appComponent) {
                "${injection.AppComponent::class.java.canonicalName} must be set"
            }
            return LandingComponentImpl(appComponent)
        }
    }

    /**
     * The component's implementation. The objects of the landing scope are built once, on first
     * use; everything else is read from the application component's getters.
     */
    class LandingComponentImpl(override val appComponent: injection.AppComponent) : LandingComponent {

        // The getters cast the application component to its implementation. An instance that does
        // not implement it throws ClassCastException.
        private val app: AppComponent
            get() = appComponent as AppComponent

        override val component: LandingComponent
            get() = this

        override val topUpControllerProvider: Provider<TopUpController> = DoubleCheck.provider<TopUpController>(
            dagger.internal.Provider {
                TopUpController(
                    app.appContext,
                    app.moshi.get(),
                    app.schedulerProvider,
                    app.topUpRepository2Provider.get(),
                    app.exceptionHandler,
                    app.appZoneProvider
                )
            }
        )

        /**
         * Fills the fields of LandingActivity that the application component provides. The
         * location tracker is the application's location-worker runner, which the application
         * builds itself.
         */
        override fun inject(activity: LandingActivity) {
            activity.navigationHandler = EndpointButtonController(
                Preconditions.checkNotNullFromComponent(app.locationTracker),
                Preconditions.checkNotNullFromComponent(app.userSession),
                Preconditions.checkNotNullFromComponent(app.configManager),
                Preconditions.checkNotNullFromComponent(app.crashReporter)
            )
            activity.orderRequestRepository2 = Preconditions.checkNotNullFromComponent(app.orderRequestRepository2)
            activity.deliveryOrderRepository = Preconditions.checkNotNullFromComponent(app.deliveryOrderRepository)
            activity.fieldsRepository = FieldsRepository()
            activity.crashReporter = Preconditions.checkNotNullFromComponent(app.exceptionHandler)
            activity.locationTracker =
                (activity.application as ZenroTecDriverApplication).locationServiceRunner
            activity.antiCheatDetector = Preconditions.checkNotNullFromComponent(app.analyticsTracker)
            activity.epodSubmissionRepository = app.epodSubmissionRepository.get()
            activity.chatInterfaceConnector = Preconditions.checkNotNullFromComponent(app.chatInterfaceConnector)
        }

        /**
         * Fills the fields of VanPickOrderFragment that the application component provides. Not
         * filled yet, for want of a provider: preferenceStore, analyticsTracker.
         */
        override fun inject(fragment: VanPickOrderFragment) {
            fragment.viewModelFactory = Preconditions.checkNotNullFromComponent(app.viewModelStore)
            fragment.schedulerProvider = Preconditions.checkNotNullFromComponent(app.schedulerProvider)
            fragment.dataAnalyticsConnector = Preconditions.checkNotNullFromComponent(app.crashReporter)
            fragment.orderRepository = Preconditions.checkNotNullFromComponent(app.orderRequestRepository2)
            fragment.exceptionHandler = Preconditions.checkNotNullFromComponent(app.exceptionHandler)
            fragment.networkConfig = Preconditions.checkNotNullFromComponent(app.networkStateDetector)
            fragment.driverRepository2 = Preconditions.checkNotNullFromComponent(app.driverRepository)
            val appConfig = Preconditions.checkNotNullFromComponent(app.appSettings)
            fragment.appConfig = appConfig
            fragment.filterOptionPersister = FilterOptionPersister2(appConfig, app.appZoneProvider)
            fragment.testPatch = PlaceholderMarker()
        }
    }
}
