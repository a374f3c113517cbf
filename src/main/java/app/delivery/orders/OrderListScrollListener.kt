/*
 * A RecyclerView scroll listener that does nothing when the scroll state changes.
 */
package app.delivery.orders

import androidx.recyclerview.widget.RecyclerView

class OrderListScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
