package app.driver.ui

import android.content.Intent
import app.util4.presentIntercomHome
import helpers.openContentPage
import helpers.openFaq
import hk.zenrotec.gogodriver.account.SettingActivity
import hk.zenrotec.gogodriver.elnero.StickerActivity
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity

/**
 * An entry of the navigation drawer. The drawer's binding sends the tapped entry into
 * DriverStatusViewModel.navigationEvents, and the drawer fragment's callback opens it with
 * [bindTo].
 */
enum class NavigationItem {
    SETTING,
    ANNOUNCEMENT,
    CONTRACT_ORDER,
    FAQ,
    CONTACT_US,
    MY_ACCOUNT,
    REWARD_PLAN,
    APPLY_OA_ROSTER,
    DRIVER_SUBSCRIPTION;

    /**
     * Opens this entry's screen from the landing activity that hosts the drawer, the way the
     * matching deep link or navigation instruction opens it, and closes the drawer. Nothing
     * opens while the fragment is not attached to the landing activity.
     */
    fun bindTo(fragment: NavigationDrawerFragment) {
        val activity = fragment.activity as? LandingActivity ?: return
        when (this) {
            SETTING -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            ANNOUNCEMENT -> openContentPage(activity, "announcement")
            CONTRACT_ORDER -> activity.startActivity(Intent(activity, ContractedOrderActivity::class.java))
            FAQ -> openFaq(activity)
            CONTACT_US -> presentIntercomHome(activity)
            MY_ACCOUNT -> activity.deepLinkHandler.openAccount()
            // The reward plan is the vehicle sticker programme (the drawer's elnero entry).
            REWARD_PLAN -> activity.startActivity(Intent(activity, StickerActivity::class.java))
            // Navigation instruction 19 shows the available rosters, 14 the subscription page.
            APPLY_OA_ROSTER -> activity.deepLinkHandler.navigate(19)
            DRIVER_SUBSCRIPTION -> activity.deepLinkHandler.navigate(14)
        }
        activity.closeDrawer()
    }
}
