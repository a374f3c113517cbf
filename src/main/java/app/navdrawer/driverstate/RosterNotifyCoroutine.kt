package app.navdrawer.driverstate

import app.tellatec.TellaTecHelper
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment

class RosterNotifyCoroutine(private val f: NavigationDrawerFragment) {
    suspend fun run() {
        val useCase = f.adapter
        // The deadline is the next occurrence of the Friday cutoff computed for today.
        val calendar = MiscUtils.nextOccurrence(TellaTecHelper.fridayCutoffToday)
        // Suppress the roster notification in the drawer until the computed time
        useCase.sharedPreferencesUtils.suppressUntil("oa_roster_do_not_show_notify_on_drawer_until_time", calendar)
    }
}
