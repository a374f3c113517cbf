package tracking

import android.view.View
import android.view.ViewGroup

/**
 * A deferred step picked by kind, on the values captured at construction. Kind 20 is the one that
 * app.util.MultiLambda posts five seconds after an ePOD submission banner reports that it was
 * submitted: it takes that banner (second) out of the banner container (first). The flag is not
 * read by kind 20.
 */
class IndexedRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (first as ViewGroup).removeView(second as View)
            else -> throw IllegalStateException("IndexedRunnable: no step of kind $kind")
        }
    }
}
