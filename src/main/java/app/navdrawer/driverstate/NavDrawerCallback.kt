/*
 * Callback for the navigation drawer fragment. Kind 0 binds a NavigationItem to the fragment; any
 * other kind sends the value, as a Throwable, to the fragment's exception handler.
 */
package app.navdrawer.driverstate

import app.driver.ui.NavigationItem
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment

class NavDrawerCallback(private val fragment: NavigationDrawerFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(x: Any?) {
        when (kind) {
            0 -> (x as NavigationItem).bindTo(this.fragment)
            else -> fragment.exceptionHandler.handleException(x as Throwable)
        }
    }
}
