package app.filter

import app.wallet.TopUpController
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import javax.inject.Provider

/**
 * The landing screen's dependency-injection component. It lives as long as [LandingActivity]
 * and takes the app-wide objects from the application component it is built on.
 * [DaggerLandingComponent] builds it.
 */
interface LandingComponent {
    /** The application component this component was built on. */
    val appComponent: injection.AppComponent

    /** This component, as the screens of the landing activity reach it. */
    val component: LandingComponent

    /** The top-up controller of the landing screen, built once per component. */
    val topUpControllerProvider: Provider<TopUpController>

    fun inject(activity: LandingActivity)

    fun inject(fragment: VanPickOrderFragment)
}
