package performance.monitor

import android.view.View
import android.view.ViewTreeObserver

/**
 * Calls [callback] once, when [view] is first drawn, and then stops listening. The listener
 * registers itself on construction.
 */
class DrawListener(view: View, var callback: (() -> Unit)?) : ViewTreeObserver.OnDrawListener {
    val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
    private val handlerView = view
    private var drawn = false

    init {
        viewTreeObserver.addOnDrawListener(this)
    }

    override fun onDraw() {
        if (drawn) {
            return
        }
        drawn = true
        // A listener cannot be removed while the draw pass iterates the listeners, so removal is
        // posted.
        handlerView.post {
            val observer = handlerView.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnDrawListener(this)
            }
        }
        callback?.invoke()
    }
}
