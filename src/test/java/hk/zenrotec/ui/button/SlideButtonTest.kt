/*
 * Builds a SlideButton in a Robolectric AppCompat activity and lays it out at 1000 by 100 px. The
 * drag helper sends the icon a down at x 0, then a move and an up at the target x, all with the
 * same timestamp. Dragging past the end should call the listener once, show the slid text, leave
 * the icon at the right edge and set the outline inset to the full width. Letting go at 400 should
 * put the icon back at 0.
 */
package hk.zenrotec.ui.button

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The slide button runs its slide listener only when its icon is let go past the finished
 * percent of the way, and then shows the slid text; let go earlier, the icon goes back.
 */
@RunWith(RobolectricTestRunner::class)
class SlideButtonTest {

    private fun laidOutButton(): SlideButton {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), because an AppCompatActivity needs an AppCompat theme
        // when it is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val button = SlideButton(activity)
        // Exact specs fix the width at 1000 and the height at 100, whatever the content.
        button.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        button.layout(0, 0, 1000, 100)
        return button
    }

    private fun drag(button: SlideButton, toX: Float) {
        val icon = button.iconView
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            // The y of 10 lies inside the 100 px height; meta state is 0.
            val event = MotionEvent.obtain(t, t, action, x, 10f, 0)
            icon.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun slidingToTheEndRunsTheListenerAndShowsTheSlidText() {
        val button = laidOutButton()
        button.slidedText = "Arrived"
        var slid = 0
        button.setOnSlideListener { slid++ }

        // 2000 is past the 1000 px width, so the icon is expected to stop at 1000 minus its own
        // width.
        drag(button, 2000f)

        assertEquals(1, slid)
        assertEquals("Arrived", button.foregroundView.text.toString())
        assertEquals((1000 - button.iconView.width).toFloat(), button.iconView.translationX, 0.01f)
        assertEquals(1000, button.textOutline.inset)
    }

    @Test
    fun lettingGoHalfWayPutsTheIconBack() {
        val button = laidOutButton()
        var slid = false
        button.setOnSlideListener { slid = true }

        // 400 of 1000 px is expected to fall short of the finished percent.
        drag(button, 400f)

        assertFalse(slid)
        assertEquals(0f, button.iconView.translationX, 0.01f)
        assertTrue(button.textOutline.inset <= button.iconView.width)
    }
}
