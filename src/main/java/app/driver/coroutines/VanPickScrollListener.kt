/*
 * Reacts to scrolling of the van pick order list, with behaviour chosen by mode. In mode 0,
 * isScrolling follows user drags. While it is set, each scroll updates the view model's at-top
 * flag and the current anchor from the item at the list's top-left corner. Every mode-0 scroll
 * also clears unread flags as computeLandingVisibility directs. Other modes only notify the
 * fragment once when scrolling starts and once when it stops.
 */
package app.driver.coroutines

import androidx.recyclerview.widget.RecyclerView
import app.binding.BlankBookingOrderViewHolder
import app.binding.PickBookingOrderNewViewHolder
import app.binding.PickBookingOrderViewHolder
import app.binding.PickImmediateNewViewHolder
import app.binding.PickImmediateOrderViewHolder
import app.binding.SectionHeaderViewHolder
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class VanPickScrollListener(
    private val fragment: VanPickOrderFragment,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    private var isScrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Mode 0 sets the flag only on a drag. A fling therefore keeps it set until idle, while a
        // scroll with no drag leaves it false.
        when (mode) {
            0 -> {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false
                }
            }
            else -> {
                // Checking isScrolling makes DRAGGING followed by SETTLING notify only once. A
                // drag, settle, idle sequence gives two calls.
                if (!isScrolling &&
                    (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    fragment.onListScrollStateChanged()
                    isScrolling = true
                }
                if (isScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fragment.onListScrollStateChanged()
                    isScrolling = false
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only mode 0 reacts to scroll offsets.
        when (mode) {
            0 -> {
                if (isScrolling) {
                    // Tells the view model whether the list sits at its top
                    if (recyclerView.computeVerticalScrollRange() <= 0 || recyclerView.computeVerticalScrollOffset() <= 0) {
                        // A non-positive range or offset counts as the top, for example an empty
                        // list or one at offset 0.
                        fragment.viewModel.isListAtTop.set(true)
                    } else {
                        fragment.viewModel.isListAtTop.set(false)
                    }

                    // (0,0) is the list's top-left corner, so this picks the topmost visible item.
                    // It is null when no child covers that point.
                    val sectionHeaderView = recyclerView.findChildViewUnder(0f, 0f)
                    val sectionHeaderViewHolder = sectionHeaderView?.let { recyclerView.findContainingItemView(it) }

                    if (sectionHeaderView != null && sectionHeaderViewHolder != null) {
                        // Immediate-order holders map to 100. Any holder type not listed throws,
                        // so new view holder types must be added here.
                        val sectionUdv = recyclerView.getChildViewHolder(sectionHeaderViewHolder).let {
                            when (it) {
                                is SectionHeaderViewHolder -> it.drivingMode
                                is PickBookingOrderViewHolder -> it.sectionType
                                is PickBookingOrderNewViewHolder -> it.sectionType
                                is BlankBookingOrderViewHolder -> it.sectionType
                                is PickImmediateOrderViewHolder,
                                is PickImmediateNewViewHolder -> 100
                                else -> error("Unexpected viewHolder $it")
                            }
                        }
                        // Values other than 100, 101 and 102 leave the anchor unchanged.
                        when (sectionUdv) {
                            100 -> fragment.viewModel.currentAnchor.set(100)
                            101 -> fragment.viewModel.currentAnchor.set(101)
                            102 -> fragment.viewModel.currentAnchor.set(102)
                        }
                    }
                }
                // Runs on every mode-0 scroll, dragging or not. A null result clears nothing, and
                // no flag is set back to true here.
                VanPickOrderFragment.computeLandingVisibility(fragment)?.let {
                    if (it.clearImmediate) fragment.viewModel.hasUnreadImmediateOrders.set(false)
                    if (it.clearToday) fragment.viewModel.hasUnreadTodaysBookingOrders.set(false)
                    if (it.clearBooking) fragment.viewModel.hasUnreadBookingOrders.set(false)
                }
            }
        }
    }
}
