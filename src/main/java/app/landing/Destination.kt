package app.landing

import kotlinx.coroutines.launch

/**
 * Where the landing screen's bottom navigation points (the tabs), and the job stages the endpoint
 * button shows.
 */
enum class Destination {
    DASHBOARD,
    BULLETIN_BOARD,
    WALLET,
    MY_ORDER,
    PICK_UP,
    ORDER_ASSIGNMENT,
    PICKUP,
    DELIVERY,
    AWAITING_CASH,
    OFFLOADING,
    COMPLETE;

    /** The stage's readable name, e.g. "awaiting cash" (NotificationCenter shows it). */
    val description: String
        get() = name.lowercase().replace('_', ' ')

    /**
     * Shows the page of the tab that the bottom navigation picked (LandingCallback kind 2 hands it
     * the navigator): the bulletin board is the dashboard page, the pick-up tab the assignment list
     * or the van pick-order list as TellaTecModeCheck decides; job stages show no page.
     */
    fun handle(navigator: LandingNavigator) {
        when (this) {
            DASHBOARD, BULLETIN_BOARD -> navigator.showDashboard()
            MY_ORDER -> navigator.showMyOrders()
            WALLET -> navigator.scope.launch { navigator.openWallet() }
            PICK_UP -> navigator.scope.launch { TellaTecModeCheck(navigator, navigator.activity.intent)() }
            else -> Unit
        }
    }
}
