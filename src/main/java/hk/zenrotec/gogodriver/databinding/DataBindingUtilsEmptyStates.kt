@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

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
