package app.imageload

import android.graphics.drawable.Animatable
import app.drawable.LoadTimeDrawable
import app.listener.ImageLoadListener

/**
 * Load listener that records the start time on [onLoadStart] and, on [onLoadEnd], stores the
 * elapsed milliseconds on [owner] and invalidates it.
 */
class LoadTimingListener(
    val owner: LoadTimeDrawable,
) : ImageLoadListener() {

    /**
     * Stays -1 until the first onLoadStart; each later start overwrites it, so only the latest
     * load is timed.
     */
    var startTime: Long = -1L

    override fun onLoadStart(id: String) {
        startTime = System.currentTimeMillis()
    }

    override fun onLoadEnd(id: String, bitmap: Any?, animatable: Animatable?) {
        // Wall-clock difference, e.g. start 1000 and end 1350 give 350 ms.
        val elapsedMs = System.currentTimeMillis() - startTime
        owner.loadTimeMs = elapsedMs
        owner.invalidateSelf()
    }
}
