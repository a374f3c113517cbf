package uikit

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to its bounds with corners rounded by [radius] pixels (the SlideButton's frame). */
class CornerOutlineProvider(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
