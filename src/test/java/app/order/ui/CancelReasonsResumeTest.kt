package app.order.ui

import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.details.activeOrderData
import hk.zenrotec.gogodriver.order.details.openActiveOrder
import hk.zenrotec.gogodriver.order.details.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** The cancel picker paused and resumed (the app sent to the background and back) keeps its reasons once each, and the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class CancelReasonsResumeTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun aResumedPickerKeepsItsReasonsAndThePick() = ApiStandIn(activeOrderData()).use { api ->
        val details = openActiveOrder(api)
        shadowOf(details).clickMenuItem(R.id.action_cancel_order)
        var picker: CancelReasonDialogFragment? = null
        assertTrue("the reasons", waitUntil(60_000) {
            picker = details.supportFragmentManager.findFragmentByTag("cancel_order") as? CancelReasonDialogFragment
            (picker?.dialog?.window?.decorView?.let(::group)?.childCount ?: 0) > 0 })
        val dialog = picker!!.dialog as AlertDialog
        val group = group(dialog.window!!.decorView)!!
        val count = group.childCount
        (group.getChildAt(1) as RadioButton).performClick()
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            details.supportFragmentManager.beginTransaction().setMaxLifecycle(picker!!, state).commitNow()
            waitUntil(1_000) { false }
        }
        assertEquals(count, group.childCount)
        assertEquals(1, group.checkedRadioButtonId)
        assertTrue("OK stays on for the reason picked", dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
    }

    private fun group(view: android.view.View): RadioGroup? = when (view) {
        is RadioGroup -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { group(view.getChildAt(it)) }
        else -> null
    }
}
