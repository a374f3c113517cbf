package app.dialog.builder

import android.content.DialogInterface
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A single-choice sheet hands the picked item's position to its listener, whether the row is
 * tapped or the pick goes through select (app.ui.ItemClickListener kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class BottomSheetBuilderTest {

    @Test
    fun handsThePickedPositionToTheListener() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()

        val picks = mutableListOf<Int>()
        var pickedOn: DialogInterface? = null
        val builder = BottomSheetBuilder(activity, true)
            .setSingleChoiceItems(listOf("Nearest", "Newest", "Highest price"), 0) { dialog, which ->
                pickedOn = dialog
                picks += which
            }
        builder.dialog.show()
        ShadowLooper.idleMainLooper()

        builder.dialog.findViewById<RadioButton>(2)!!.performClick()
        BottomSheetBuilder.select(builder, "Highest price")

        assertEquals(listOf(1, 2), picks)
        assertSame(builder.dialog, pickedOn)
    }
}
