package app.binding

import android.view.MotionEvent
import android.view.View

/**
 * Touch interceptors chosen by [kind]. Kind 1 is the WhatsApp popup's (app.delivery
 * .WhatsappPopupEmitter): a touch outside the popup is consumed, so the popup stays until one of
 * its buttons closes it; touches inside go on to the popup.
 */
class TouchConsumer(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = when (kind) {
        1 -> event?.action == MotionEvent.ACTION_OUTSIDE
        else -> false
    }
}
