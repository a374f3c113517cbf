package hk.zenrotec.gogodriver.landing.order.delivery

import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.objects

/** My orders lists the run sheet's accepted order; on its details the courier types the pick-up code into the code boxes, then a wrong drop-off code (refused, the entry stays) and the right one (told verified, the proof of delivery follows). */
@RunWith(RobolectricTestRunner::class)
class DeliveryCodesTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theCourierTypesThePickUpAndDropOffCodes() = ApiStandIn(Courier.data()).use { api ->
        val landing = Courier.signIn()
        Courier.tap(Courier.runSheetOrder(landing, "Sheung Wan")) // the in-progress order's pick-up row, tapped where it shows
        val details = Courier.started(landing, DeliveryOrderDetailsActivity::class.java)
        // One tap on a button as soon as it shows takes its step (the drop-off code's collector does not wait for the photo flag's lookup).
        fun tap(text: String) {
            assertTrue(text, Courier.idleUntil { Courier.withText(details.binding.actionFrame, text) != null })
            Courier.tap(Courier.withText(details.binding.actionFrame, text)!!)
        }
        fun codeEntryShown() = details.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderReferenceCodeFragment && details.findViewById<android.view.View>(R.id.referenceCodeInput)?.isShown == true
        val order = api.state.getJSONObject("delivery").getJSONArray("orders").objects().single { it.getString("uuid") == "dlv-505" }

        tap(details.getString(R.string.confirm_pick_up_title))
        assertTrue("pick-up code entry", Courier.idleUntil { codeEntryShown() })
        Courier.typeCode(details, "5151")
        assertTrue("picked up", Courier.idleUntil { order.getString("status") == "picked_up" && details.supportFragmentManager.findFragmentById(R.id.order_frame) !is DeliveryOrderReferenceCodeFragment })
        assertTrue(api.asked.contains("PUT /d2/orders/dlv-505 {\"order_action\":\"courier_pick_up\",\"ref_code\":\"5151\"}"))

        tap(details.getString(R.string.delivery_order_btn_enter_drop_off_code))
        assertTrue("drop-off code entry", Courier.idleUntil { codeEntryShown() })
        Courier.typeCode(details, "0000")
        val snackbar = { details.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString() }
        assertTrue("refused", Courier.idleUntil { snackbar() == details.getString(R.string.main_order_action_failed) })
        assertTrue(codeEntryShown() && details.primaryDialog?.isShowing != true) // the waiting dialog closed
        assertTrue("read", Courier.idleUntil { snackbar() == null }) // the courier reads the refusal until it goes
        Courier.typeCode(details, "6262")
        assertTrue("verified", Courier.idleUntil { snackbar() == details.getString(R.string.drop_off_code_verified) })
        assertTrue("proof of delivery: the signature pad, the photo flag off", Courier.idleUntil { details.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderSignatureFragment })
        assertEquals("6262", ((details.application as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.getOrderDropOffCode("dlv-505"))
    }
}
