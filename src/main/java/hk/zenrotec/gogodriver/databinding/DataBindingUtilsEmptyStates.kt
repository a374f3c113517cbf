@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.view.View
import android.widget.TextView
import hk.zenrotec.gogodriver.R

/*
 * The empty states' binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 * My orders' page is OrderHistoryViewModel.currentMyOrderPage: 0 the picked (upcoming) orders,
 * 1 those in progress, 2 the completed and 3 the cancelled ones (switchStatus sets 1-3 from the
 * order status; 0 is the first tab).
 */

/** My orders' empty-state title for the page. */
fun setMyOrderEmptyStateText(view: TextView, page: Int) {
    view.setText(when (page) {
        1 -> R.string.my_order_empty_title_active
        2 -> R.string.my_order_empty_title_completed
        3 -> R.string.my_order_empty_title_cancelled
        else -> R.string.my_order_empty_title_picked
    })
}

/** My orders' empty-state description for the page. */
fun setMyOrderEmptyStateDescription(view: TextView, page: Int) {
    view.setText(when (page) {
        1 -> R.string.my_order_empty_description_active
        2 -> R.string.my_order_empty_description_completed
        3 -> R.string.my_order_empty_description_cancelled
        else -> R.string.my_order_empty_description_picked
    })
}

/** My orders' empty-state button: every page offers to find orders. */
fun setMyOrderEmptyStateButtonText(view: TextView, page: Int) {
    view.setText(R.string.my_order_empty_button)
}

/*
 * The delivery pick-order list's empty state, by DeliveryOrderListViewModel.errorState: 2 offline,
 * 7 paused, 6 and 12 loading failed, 13 account not verified, 10 no order matches the active
 * filters, any other state (11) no orders. The action button offers what SetDriverOnlineJob does
 * for the state (go online for 2, load again for 6, 7 and 12, the unverified notice for 13) and
 * is hidden where it does nothing.
 */

/** The pick-order empty state's title for the list state. */
fun setPickOrderEmptyStateTitle(view: TextView, state: Int) {
    view.setText(
        when (state) {
            2 -> R.string.pick_order_empty_offline_title
            7 -> R.string.pick_order_empty_paused_title
            6, 12 -> R.string.pick_order_empty_error_title
            13 -> R.string.pick_order_empty_unverified_title
            10 -> R.string.pick_order_empty_filtered_title
            else -> R.string.pick_order_empty_none_title
        }
    )
}

/** The pick-order empty state's message for the list state. */
fun setPickOrderEmptyStateMessage(view: TextView, state: Int) {
    view.setText(
        when (state) {
            2 -> R.string.pick_order_empty_offline_message
            7 -> R.string.pick_order_empty_paused_message
            6, 12 -> R.string.pick_order_empty_error_message
            13 -> R.string.pick_order_empty_unverified_message
            10 -> R.string.pick_order_empty_filtered_message
            else -> R.string.pick_order_empty_none_message
        }
    )
}

/** The pick-order empty state's button: its text for the list state, hidden where it has no action. */
fun setPickOrderEmptyStateActionButton(view: TextView, state: Int) {
    val text = when (state) {
        2 -> R.string.pick_order_empty_offline_button
        6, 7, 12 -> R.string.pick_order_empty_retry_button
        13 -> R.string.pick_order_empty_unverified_button
        else -> null
    }
    if (text == null) {
        view.visibility = View.GONE
    } else {
        view.setText(text)
        view.visibility = View.VISIBLE
    }
}
