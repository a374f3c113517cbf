package app.binding2

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

/**
 * The signed-in session as the account screen asks for it (AccountClickListener kind 0): the
 * current driver, or null when nobody is signed in.
 */
object LoginSession {
    @JvmStatic
    fun current(): Driver? = CurrentDriver.driver
}
