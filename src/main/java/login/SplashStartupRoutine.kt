/*
 * Starts the app from the splash screen. After the locale step it initializes the app, then sends
 * a signed-in driver to the landing screen or shows the login form.
 */
package login

import fj.B_2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.LoginFragment
import hk.zenrotec.gogodriver.login.SplashFragment

suspend fun splashStartupRoutine(fragment: SplashFragment) {
    B_2.J(3000L) {
        SplashLocaleLoader(fragment)
    }

    val loginActivity = fragment.activity as? LoginActivity
    // Stops when the fragment is detached, is hosted by another activity, or its activity is
    // finishing.
    val context = loginActivity ?: return
    if (context.isFinishing) return

    val activity = context
    activity.appInitializer()

    if (CurrentDriver.driver != null) {
        activity.navigateToLanding()
        return
    }
    SplashFragment.fetchLocation(fragment)

    val transaction = activity.supportFragmentManager
        .beginTransaction()
    transaction.replace(R.id.container, LoginFragment())
    // Allows the commit even after the activity's state was saved.
    transaction.commitAllowingStateLoss()
}
