package app.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the pick-order filter screens tell analytics about how the filters were set: whether the
 * driver reset them, and on which page they were applied. It travels back to the pick-order list
 * as the extra "EXTRA_PICK_ORDER_FILTERS_TRACKING" beside "RESULT_FILTERS" (app.core3.TaggedLambda
 * kind 17 sends "set_order_filter" / "set_route_filter" from it). The region picker marks its page
 * through [type].
 */
@Parcelize
data class FilterPageTracking(
    var reset: Boolean = false,
    var applyPage: Page? = null,
) : Parcelable {

    /** The page the filters are applied on (the region picker's pickup or drop-off page). */
    var type: Page?
        get() = applyPage
        set(value) {
            applyPage = value
        }

    /** A filter page, by the name the analytics events give it. */
    enum class Page(val pageName: String) {
        PICK_UP("pickup"),
        DROP_OFF("dropoff"),
    }

    companion object {
        @JvmField
        val PICK_UP = Page.PICK_UP

        @JvmField
        val DROP_OFF = Page.DROP_OFF
    }
}
