package hk.zenrotec.gogodriver.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import app.order.ui.OrderDetailsAction
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order screen's price page (page 1) shows; its amendment button opens the amendment list, whose row taps open the row's editor. */
@RunWith(RobolectricTestRunner::class)
class PricePageTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun openClaimedOrder(): OrderDetailsActivity {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        val order = component.moshi.get().adapter(DetailedOrder::class.java).fromJson(javaClass.getResource("claimed_order.json")!!.readText())
        component.orderRequestRepository2().selectedOrderFlowSource.value = order
        return Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun OrderDetailsActivity.shown() = supportFragmentManager.findFragmentById(R.id.order_frame)

    @Test
    fun thePricePageShowsAndItsAmendmentButtonOpensTheAmendmentList() {
        val activity = openClaimedOrder()
        OrderDetailsAction(activity, 23).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val pricePage = activity.shown()
        assertTrue(pricePage is OrderPriceFragment)
        (pricePage!!.requireView() as ViewGroup).getChildAt(4).performClick() // the amendment button
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is OrderPriceAmendmentFragment)
    }

    @Test
    fun anAmendmentRowTapOpensItsEditor() {
        val activity = openClaimedOrder()
        activity.orderPriceAmendmentViewModel.selectionEvents.tryEmit(AmendmentType.NEED_ENGLISH) // a row's edit tap (EditCallback)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is OrderPriceAmendmentBooleanFragment)
    }

    @Test
    fun aRowTapOpensTheRentHoursEditor() {
        val activity = openClaimedOrder()
        activity.orderPriceAmendmentViewModel.priceUpdateEvents.tryEmit(AmendmentType.RENT_HOURS) // a row's tap (emitAmendmentTypeCoroutine)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is OrderPriceAmendmentAdditionalHoursFragment)
    }
}
