package app.touch

import android.view.MotionEvent
import android.view.View
import app.segment.SegmentViewHolder

/**
 * Touch listener of a segment holder built from an inflated view: a press shows the selected
 * look, any other action (move included) restores the look matching whether the segment is
 * selected, without changing it.
 */
class SegmentTouchListener(private val holder: SegmentViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> holder.updateState(true, false)
            else -> holder.updateState(holder.item.selected, false)
        }
        // False lets the view handle the event too, so its click listener fires.
        return false
    }
}
