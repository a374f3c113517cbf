package uikit

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to its bounds with corners of [radius] pixels; a radius of the view's size or more
 * makes a square view round (the SlideButton's icon).
 */
class RoundedOutlineProvider(val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
