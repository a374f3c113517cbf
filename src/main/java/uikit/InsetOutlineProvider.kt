package uikit

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Shows only the first [inset] pixels of [view] from its left edge (the SlideButton's coloured
 * layer, which follows the icon as it is slid). Call `view.invalidateOutline()` after changing
 * [inset].
 */
class InsetOutlineProvider(val view: View) : ViewOutlineProvider() {
    var inset: Int = 0

    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, inset.coerceIn(0, view.width), view.height)
    }
}
