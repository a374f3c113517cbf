package uikit

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import hk.zenrotec.ui.button.SlideButton

/**
 * The SlideButton icon's touch listener: the icon follows the finger along the button, the
 * coloured layer is revealed up to the icon's centre, and letting go past the button's finished
 * percent of the way completes the slide (the slid text and icon are shown and the slide listener
 * runs); letting go earlier puts the icon back at the start.
 */
class SlideTouchListener(val slideButton: SlideButton) : View.OnTouchListener {
    private var downX = 0f
    private var finished = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (finished) return true
        val maxX = (slideButton.width - view.width).coerceAtLeast(0).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX - view.translationX
            MotionEvent.ACTION_MOVE -> moveTo(view, (event.rawX - downX).coerceIn(0f, maxX))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val percent = slideButton.slidedFinishedPercent ?: 1.0f
                if (maxX > 0f && view.translationX >= maxX * percent) {
                    finished = true
                    moveTo(view, maxX)
                    slideButton.textOutline.inset = slideButton.width
                    slideButton.textOutline.view.invalidateOutline()
                    slideButton.slidedText?.let { slideButton.foregroundView.text = it }
                    slideButton.slidedIcon?.let { slideButton.iconView.setImageDrawable(it) }
                    slideButton.slideListener?.onSlide()
                } else {
                    moveTo(view, 0f)
                }
            }
        }
        return true
    }

    private fun moveTo(view: View, x: Float) {
        view.translationX = x
        slideButton.textOutline.inset = (x + view.width / 2f).toInt()
        slideButton.textOutline.view.invalidateOutline()
    }
}
