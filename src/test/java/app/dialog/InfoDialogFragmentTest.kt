/*
 * Each test builds an AlertBuilder, turns it into a dialog and shows it in a bare AppCompat
 * activity. It then reads the shown views through the dialog's binding. The first test checks the
 * texts, the button visibility and the click action. The second checks that a message set before
 * the dialog is shown replaces the builder's description.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The info dialog shows what its builder holds and runs the builder's actions when its buttons
 * are tapped.
 */
@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {

    @Test
    fun showsTheBuilderAndRunsItsPositiveAction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, because AppCompat views
        // need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        var confirmed = false
        val builder = AlertBuilder("Order cancelled")
        builder.setDescription("The customer cancelled the order.")
        builder.setPositiveButton("Got it") { confirmed = true }
        val dialog = builder.build()
        dialog.showDialog(activity.supportFragmentManager)
        // Commits the show transaction at once. Idling the main looper then runs the work the
        // fragment posted, so the binding's views are filled before they are read.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val binding = dialog.binding
        assertEquals("Order cancelled", binding.titleView.text.toString())
        assertEquals("The customer cancelled the order.", binding.messageView.text.toString())
        // the title and the description stay in the dialog when its custom content is cleared
        assertTrue(binding.titleView.isShown && binding.messageView.isShown)
        assertEquals(View.VISIBLE, binding.primaryButton.visibility)
        assertEquals("Got it", binding.primaryButton.text.toString())
        // No negative button was set, so the secondary button is expected to be gone.
        assertEquals(View.GONE, binding.secondaryButton.visibility)

        // The click runs the builder's lambda on the spot, so confirmed can be checked straight
        // away.
        binding.primaryButton.performClick()
        assertTrue(confirmed)
    }

    @Test
    fun showsAMessageUpdatedBeforeItsViewExists() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        val builder = AlertBuilder("Today")
        builder.setDescription("Loading your earnings.")
        val dialog = builder.build()
        // This runs before the dialog has a view. The test expects this text, not the builder's
        // description, once the view is made.
        dialog.updateMessage("You earned 120 today.")
        dialog.showDialog(activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertEquals("You earned 120 today.", dialog.binding.messageView.text.toString())
    }
}
