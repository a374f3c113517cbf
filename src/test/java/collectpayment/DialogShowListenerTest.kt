/*
 * Each test shows an AlertDialog in a bare AppCompat activity with a DialogShowListener set as its
 * show listener, then presses or checks controls. For kind 1 with a ForceUpdateException, OK
 * should start an ACTION_VIEW intent and keep the dialog open. Without a redirect, that intent
 * points at the store page. For kind 0 with two radio buttons, proceed should stay disabled until
 * one is checked.
 */
package collectpayment

import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The forced-update dialog's OK opens the update and leaves the dialog up; the manual-completion
 * dialog's proceed button waits for an option.
 */
@RunWith(RobolectricTestRunner::class)
class DialogShowListenerTest {

    /**
     * The theme is set on the activity before setup() runs onCreate, because AppCompat dialogs
     * need an AppCompat theme.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    @Test
    fun forcedUpdateOkOpensTheRedirectAndKeepsTheDialog() {
        val activity = activity()
        // OK is created with no listener and the dialog cannot be cancelled. What OK does comes
        // from the show listener.
        val dialog = AlertDialog.Builder(activity).setMessage("Please update").setCancelable(false)
            .setPositiveButton("OK", null).create()
        dialog.setOnShowListener(
            DialogShowListener(dialog, ForceUpdateException("Please update", "https://example.com/update"), activity, 1)
        )
        dialog.show()
        // Runs the show listener before the button is read.
        ShadowLooper.idleMainLooper()

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // Robolectric records each intent the activity starts, and this reads the oldest one not
        // yet taken.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/update", started.dataString)
        // The dialog is still up after OK, so the forced update cannot be dismissed this way.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun forcedUpdateWithoutRedirectOpensTheStorePage() {
        val activity = activity()
        val dialog = AlertDialog.Builder(activity).setMessage("Please update").setPositiveButton("OK", null).create()
        // A null redirect is given here, and OK falls back to the store page of the app's own
        // package.
        dialog.setOnShowListener(DialogShowListener(dialog, ForceUpdateException("Please update", null), activity, 1))
        dialog.show()
        ShadowLooper.idleMainLooper()

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=${activity.packageName}", started.dataString)
    }

    @Test
    fun proceedIsEnabledOnceAnOptionIsChecked() {
        val activity = activity()
        val option1 = RadioButton(activity)
        val option2 = RadioButton(activity)
        val dialog = AlertDialog.Builder(activity).setPositiveButton("Proceed", null).create()
        // Kind 0 is given the two radio buttons instead of an exception.
        dialog.setOnShowListener(DialogShowListener(dialog, option1, option2, 0))
        dialog.show()
        ShadowLooper.idleMainLooper()

        val proceed = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Proceed starts disabled because no option is checked.
        assertFalse(proceed.isEnabled)
        option2.isChecked = true
        // The button is enabled straight after the check with no looper idle, so the change takes
        // effect within the check callback.
        assertTrue(proceed.isEnabled)
    }
}
