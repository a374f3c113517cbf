package app.order.ui

import android.view.MotionEvent
import android.view.View
import hk.zenrotec.gogodriver.order.FilterActivity

/**
 * Runs one of several touch behaviours chosen by id. target must have the type that branch casts
 * to, or the first touch throws ClassCastException.
 */
class TouchDispatcher(
    val target: Any,
    // Selects which of the touch behaviours below this listener runs.
    val id: Int
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = when (id) {
        0 -> {
            val activity = target as FilterActivity
            if (event?.action == MotionEvent.ACTION_DOWN) {
                activity.routeViewModel.orderDateClicked.value = true
            }
            // Hands the event on so the view keeps its normal touch handling. With no view, the
            // touch counts as consumed.
            view?.onTouchEvent(event) ?: true
        }
        // Other ids (the segmented-control library's and a press-alpha view's own touch
        // handlers, built by nothing here) leave the touch unconsumed.
        else -> false
    }
}
