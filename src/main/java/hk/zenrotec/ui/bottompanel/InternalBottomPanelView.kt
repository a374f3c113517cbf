/*
 * A LinearLayout that calls an optional callback whenever an ACTION_UP reaches its intercept hook,
 * while leaving touch dispatch unchanged.
 */
package hk.zenrotec.ui.bottompanel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InternalBottomPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onTouchUp: (() -> Unit)? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            onTouchUp?.invoke()
        }
        // The callback only observes the event, and the superclass still decides whether to
        // intercept.
        return super.onInterceptTouchEvent(event)
    }
}
