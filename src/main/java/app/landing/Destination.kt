package app.landing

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
}
