package hk.zenrotec.gogodriver.landing.order.delivery

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.ui.button.SlideButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.objects

/** A courier signs in and sees the data file's pending delivery orders in the list (their zones' regions loaded, the list shown, a sender who blacklisted the courier left out), and picks one from it; its details ask no pause of an order that needs a drop-off code. */
@RunWith(RobolectricTestRunner::class)
class DeliveryListPickTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theDataFilesOrdersShowAndOneIsPickedFromTheList() = ApiStandIn(Courier.data()).use { api ->
        val landing = Courier.signIn()
        var list: RecyclerView? = null
        assertTrue("rows", Courier.idleUntil(60) {
            val page = landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? DeliveryPickOrderFragment
            list = page?.binding?.recyclerView
            list?.isShown == true && list!!.adapter?.itemCount == 3 && list!!.childCount > 0
        })
        // Orders 501, 502, 503 by drop-off time; 504's sender has blacklisted the courier. The screen holds two rows: the third shows once scrolled to.
        assertTrue(Courier.withText(list!!.getChildAt(0), "Mong Kok") != null)
        list!!.scrollToPosition(2)
        assertTrue("third row", Courier.idleUntil { list!!.findViewHolderForAdapterPosition(2)?.itemView?.let { Courier.withText(it, "Causeway Bay") } != null })
        list!!.scrollToPosition(0)
        assertTrue(Courier.idleUntil { list!!.findViewHolderForAdapterPosition(0) != null })
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Courier.started(landing, DeliveryOrderDetailsActivity::class.java)
        assertTrue(Courier.idleUntil { Courier.first(details.binding.actionFrame, SlideButton::class.java) != null })
        val paused = details.getString(R.string.paused_order_dialog_title) // a drop-off code is no pause: no "Order paused" dialog
        assertTrue(details.supportFragmentManager.fragments.none { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { v -> Courier.withText(v, paused) } != null })
        val icon = Courier.first(Courier.first(details.binding.actionFrame, SlideButton::class.java)!!, ImageView::class.java)!!
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 5000f, MotionEvent.ACTION_UP to 5000f)) icon.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        assertTrue("picked", Courier.idleUntil { api.asked.any { it.startsWith("PUT /d2/orders/dlv-501 {\"order_action\":\"accept\"}") } })
        val order = api.state.getJSONObject("delivery").getJSONArray("orders").objects().single { it.getString("uuid") == "dlv-501" }
        assertEquals("accepted", order.getString("status"))
        assertEquals(42, order.getInt("courier_id"))
    }
}
