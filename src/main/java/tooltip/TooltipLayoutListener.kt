package tooltip

import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Waits for the tooltip's anchor to be laid out (kind 0), then shows the tooltip over the
 * activity's window, as its builder does at once when the anchor already has a size.
 */
class TooltipLayoutListener(
    private val tooltip: TooltipBuilder,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val anchor = tooltip.anchorView ?: return
                if (anchor.width == 0 || anchor.height == 0) return
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (tooltip.parent == null) {
                    tooltip.invalidate()
                    (tooltip.activity.window.decorView as ViewGroup).addView(tooltip)
                }
            }
        }
    }
}
