package app.order.ui

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import app.alpha.AlphaTarget
import app.binding2.BubbleBackgroundFactory
import app.segment.SegmentViewHolder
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
        2 -> {
            val holder = target as SegmentViewHolder
            if (!holder.style.enabled) {
                // event must be non-null here. A pressed background is drawn on ACTION_DOWN and
                // replaced when the gesture ends outside the bounds.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    val drawable: GradientDrawable = BubbleBackgroundFactory.getBackground(
                        holder.borderColor(),
                        if (holder.style.enabled) holder.backgroundColor() else holder.selectedBackgroundColor(),
                        holder.style.colors.pressedStrokeColor,
                        holder.radius
                    )
                    holder.backgroundView?.background = drawable
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_POINTER_UP || event.action == MotionEvent.ACTION_OUTSIDE) {
                    // UP, CANCEL, POINTER_UP and OUTSIDE are all treated as the end of the
                    // gesture.
                    val x = event.x
                    val y = event.y
                    val windowXY = holder.windowLocation
                    val windowX = windowXY[0].toFloat()
                    val windowY = windowXY[1].toFloat()
                    val width = holder.rootView.measuredWidth.toFloat()
                    val height = holder.rootView.measuredHeight.toFloat()
                    // The touch ended outside the view: restore the unpressed background.
                    if (!(x >= windowX) || !(x <= windowX + width) || !(y >= windowY) || !(y <= windowY + height)) {
                        val drawable: GradientDrawable = if (holder.style.enabled) {
                            BubbleBackgroundFactory.getBackground(
                                holder.borderColor(),
                                holder.backgroundColor(),
                                holder.strokeColor(),
                                holder.radius
                            )
                        } else {
                            BubbleBackgroundFactory.getBackground(
                                holder.borderColor(),
                                holder.selectedBackgroundColor(),
                                holder.style.colors.strokeColor,
                                holder.radius
                            )
                        }
                        holder.backgroundView?.background = drawable
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            false
        }
        else -> {
            val alphaTarget = target as AlphaTarget
            // event must be non-null. Only ACTION_UP updates the pressed state.
            if (event!!.action == MotionEvent.ACTION_UP) {
                val currentTime = System.currentTimeMillis()
                val pastIntervalTime = currentTime - alphaTarget.lastTapTime
                // A negative gap (clock moved back) or a gap over 300 ms clears pressed first.
                // Taps at 1000 and 1250 ms keep it; taps at 1000 and 1400 ms clear it.
                if (pastIntervalTime < 0 || pastIntervalTime > 300) {
                    alphaTarget.pressed = false
                }
                // refresh runs after the clear and before pressed is set again, so it sees the
                // cleared state. The tap time is read again afterwards.
                alphaTarget.refresh()
                alphaTarget.pressed = true
                alphaTarget.lastTapTime = System.currentTimeMillis()
            }
            false
        }
    }
}
