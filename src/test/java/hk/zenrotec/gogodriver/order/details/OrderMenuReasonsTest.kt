/*
 * Drives the order menu's cancel and release items on an opened active order and checks the stored
 * result and the change of screen that follows. endTheOrder holds the shared path: click the menu
 * item, await the dialog under its fragment tag, confirm OK is off, pick a reason by its label,
 * press OK, then await the landing activity. The two ending tests then read status and reason_type
 * from ApiStandIn's state. The third test moves the cancel picker's lifecycle down and back up,
 * checking that its radio list is neither rebuilt nor cleared. group and withText search a view
 * tree depth first.
 */
package hk.zenrotec.gogodriver.order.details

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import android.widget.RadioGroup
import app.order.ui.CancelReasonDialogFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.start.PendingCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The order menu's cancel and release open their reason pickers, whose OK waits for a reason; a reason
 * confirmed goes to the server with the order's new status, and once it answers the details return to
 * the landing. Paused and resumed (the app sent to the background and back), the cancel picker keeps its
 * reasons once each, and the one picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class OrderMenuReasonsTest {
    /**
     * Runs ApiStandIn.trust once for the class, before any test starts.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun aCancelledOrderReturnsToTheLanding() = ApiStandIn(activeOrderData()).use { api ->
        endTheOrder(api, R.id.action_cancel_order, "cancel_order", "Unable to contact customer")
        val order = api.state.getJSONObject("orders").getJSONObject("active-3001")
        assertEquals("cancelled", order.getString("status"))
        // The label shown in the picker reaches the stored order as a snake_case reason_type:
        // "Unable to contact customer" becomes unable_to_contact_customer.
        assertEquals("unable_to_contact_customer", order.getJSONObject("cancel_reason").getString("reason_type"))
    }

    @Test
    fun aReleasedOrderReturnsToTheLanding() = ApiStandIn(activeOrderData()).use { api ->
        endTheOrder(api, R.id.action_release_order, "release_order", "Driver took this order by mistake")
        val order = api.state.getJSONObject("orders").getJSONObject("active-3001")
        // Releasing puts the order back to pending instead of cancelled, yet its reason is still
        // stored under cancel_reason.
        assertEquals("pending", order.getString("status"))
        assertEquals("driver_took_this_order_by_mistake", order.getJSONObject("cancel_reason").getString("reason_type"))
    }

    @Test
    fun aResumedCancelPickerKeepsItsReasonsAndThePick() = ApiStandIn(activeOrderData()).use { api ->
        val details = openActiveOrder(api)
        shadowOf(details).clickMenuItem(R.id.action_cancel_order)
        var picker: CancelReasonDialogFragment? = null
        // The picker counts as ready only once its dialog holds a RadioGroup with at least one
        // child; until then the chain yields null or 0 and polling goes on, for up to 60 000 ms.
        assertTrue("the reasons", waitUntil(60_000) {
            picker = details.supportFragmentManager.findFragmentByTag("cancel_order") as? CancelReasonDialogFragment
            (picker?.dialog?.window?.decorView?.let(::group)?.childCount ?: 0) > 0 })
        val dialog = picker!!.dialog as AlertDialog
        val group = group(dialog.window!!.decorView)!!
        val count = group.childCount
        (group.getChildAt(1) as android.widget.RadioButton).performClick()
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            // A maximum of STARTED pauses the picker and RESUMED resumes it, the two steps of the
            // app leaving and returning to the foreground; commitNow applies each one before the
            // next.
            details.supportFragmentManager.beginTransaction().setMaxLifecycle(picker!!, state).commitNow()
            // A condition that never holds just lets time run for 1 000 ms, so anything the
            // transition posts has a chance to run before the checks.
            waitUntil(1_000) { false }
        }
        // An unchanged child count means no reason was added a second time on resume; the checked
        // id and the enabled OK show the pick survived.
        assertEquals(count, group.childCount)
        assertEquals(1, group.checkedRadioButtonId)
        assertTrue("OK stays on for the reason picked", dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
    }

    /** From My orders: the menu's [item], its reason picker ([tag]), [reason] and OK; the details then start the landing and close. */
    private fun endTheOrder(api: ApiStandIn, item: Int, tag: String, reason: String) {
        val details = openActiveOrder(api)
        shadowOf(details).clickMenuItem(item)
        var dialog: AlertDialog? = null
        // The menu first reads the server config; release then a flag (2 s).
        assertTrue("the reasons", waitUntil(60_000) {
            // The AlertDialog is taken from the DialogFragment found under the tag; isShowing
            // keeps polling while the dialog exists but is not yet on screen.
            dialog = (details.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog as? AlertDialog; dialog?.isShowing == true })
        val ok = dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse("OK waits for a reason", ok.isEnabled)
        withText(dialog!!.window!!.decorView, reason)!!.performClick()
        // Runs the main looper's queued work so the pick is handled before OK is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        ok.performClick()
        var next: Intent? = null
        // nextStartedActivity hands each started intent out once, so the last non-null one is kept
        // across polls; the failure message lists the PATCH requests seen, showing whether the
        // status change was sent.
        assertTrue("the landing after ${api.asked("PATCH")}", waitUntil { next = shadowOf(details).nextStartedActivity ?: next; next?.component?.className == LandingActivity::class.java.name })
        assertTrue(details.isFinishing)
    }

    /**
     * Returns the first RadioGroup met depth first, or null when the tree has none; a group nested
     * under any chain of ViewGroups is found.
     */
    private fun group(view: View): RadioGroup? = when (view) {
        is RadioGroup -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { group(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given text exactly; reasons
     * are clicked by their label this way, so a changed label breaks the lookup.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
