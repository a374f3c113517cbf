/*
 * Robolectric tests walk the price amendment of an order whose trip has ended, against an
 * ApiStandIn loaded from arrivedOrderData. Each test reaches the order through openActiveOrder,
 * and openAmendment then taps Amend price on the OrderPriceFragment. A local page() reads
 * order_frame again on every call, and each step waits with waitUntil for the next page or text.
 * Views are found by child index, by text in every window through shownText (which reaches sheets
 * and dialogs), or by text in one tree through withText. What the app sent is checked in
 * api.asked, and the final state in api.state.
 */
package hk.zenrotec.gogodriver.order.details

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderPriceFragment
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment
import hk.zenrotec.gogodriver.start.PendingCalls
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * An order whose trip is finished opens on its price page; its amendment lists the order's route fees
 * and requirements, a parking fee entered and submitted goes with the completion (POST pricing/amend_and_complete), after which the rating shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class OrderAmendmentTest {
    /**
     * BeforeClass runs ApiStandIn.trust once, before any test of the class makes a request.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Waits after each test for calls still in flight, so they do not reach the next test's
     * server.
     */
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun anAmendedFeeGoesWithTheCompletion() = ApiStandIn(arrivedOrderData {
        getJSONObject("extra_requirements").put("need_pet", true); getJSONObject("amendable_types").getJSONArray("requirements").put("need_pet")
    }).use { api ->
        val details = openActiveOrder(api)
        // page() looks up order_frame afresh each time, so after a navigation it returns the new
        // fragment and never a stale one.
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        fun pageView() = page()!!.requireView() as ViewGroup
        // openActiveOrder returns once either the client name or the price page shows, so this
        // waits for the price page itself.
        assertTrue("the price page", waitUntil { page() is OrderPriceFragment })
        assertTrue("the total, the mover priced", waitUntil { shownText("HK$340") != null && shownText("$40") != null })
        // Child index 4 of the price page is the Amend price action, so reordering that layout
        // breaks this tap.
        pageView().getChildAt(4).performClick() // amend price
        assertTrue(waitUntil { page() is OrderPriceAmendmentFragment })
        // llRouteFees holds one row per route fee, each a group whose first child takes the tap.
        val fees = details.findViewById<ViewGroup>(R.id.llRouteFees)!!
        assertEquals(2, fees.childCount) // tunnel tolls, parking
        // The added need_pet requirement gives llExtraRequirements at least one row.
        assertTrue(details.findViewById<ViewGroup>(R.id.llExtraRequirements)!!.childCount > 0)
        (details.findViewById<ViewGroup>(R.id.llRouteFees)!!.getChildAt(1) as ViewGroup).getChildAt(0).performClick() // the parking row
        // The parking row opens the edit page with its inputView.
        assertTrue(waitUntil { page() is OrderPriceAmendmentEditFragment })
        // The text is entered directly, and the idle lets work posted by the change run before Add
        // is tapped.
        details.findViewById<EditText>(R.id.inputView)!!.setText("50")
        shadowOf(Looper.getMainLooper()).idle()
        pageView().getChildAt(3).performClick() // add
        assertTrue(waitUntil { page() is OrderPriceAmendmentFragment })
        pageView().getChildAt(4).performClick() // submit
        // Waiting for priceAmendment as well means the submitted amendment is stored in the view
        // model before Complete is tapped.
        assertTrue(waitUntil { page() is OrderPriceFragment && details.activeOrderStatusViewModel.priceAmendment != null })
        // The clock moves one more second before the complete action is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Child index 5 of the price page is the complete action.
        pageView().getChildAt(5).performClick() // complete
        assertTrue(waitUntil { page() is OrderRateFragment })
        // Each asked entry holds the method and path, then a space, then the body.
        // substringAfter(" {") drops everything up to the body's brace and "{$it" puts the brace
        // back, so JSONObject parses the body alone. single() requires exactly one such request.
        val sent = JSONObject(api.asked("POST /d2/order/pricing/amend_and_complete/active-3001").single().substringAfter(" {").let { "{$it" })
        // The parking entry is found by key among the detailed_miscellaneous items. Its value is
        // the string "50", as typed, not a number.
        assertEquals("50", sent.getJSONObject("amendments").getJSONArray("detailed_miscellaneous").let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("key") == "parking" }.getString("value") })
        // The server's own state must show the order completed, not only the rating page.
        assertEquals("completed", api.state.getJSONObject("orders").getJSONObject("active-3001").getString("status"))
        assertTrue("the pet kept", !sent.getJSONObject("amendments").has("need_pet"))
    }

    /** A route that must cross the harbour: a submit without a cross-harbour tunnel sends nothing and opens the tunnel sheet; a picked tunnel is previewed and amended. */
    @Test
    fun aCrossIslandRouteAsksForATunnel() = ApiStandIn(arrivedOrderData {
        // There are no client-preferred tunnels and requires_cross_island_route is true, so a
        // submit without a tunnel cannot go through.
        put("tunnel_preferences", JSONObject().put("client_preferred_tunnels", org.json.JSONArray()).put("requires_cross_island_route", true))
    }).use { api ->
        val details = openAmendment(api)
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        // Submit is tapped at once, with no tunnel chosen.
        withText(page()!!.requireView(), "Submit")!!.performClick()
        // "Add HK$0" is the sheet's footer while no toll is counted.
        assertTrue("the tunnel sheet lists the tunnels", waitUntil { shownText("Add HK$0") != null && shownText("Western harbour") != null })
        // The empty list proves that the blocked submit sent no preview request.
        assertEquals(listOf<String>(), api.asked("pricing/preview"))
        (shownText("Hung hom")!!.parent as ViewGroup).findViewById<android.view.View>(hk.zenrotec.ui.R.id.increaseButton)!!.performClick()
        // One tap of + on the Hung hom row changes the footer from "Add HK$0" to "Add HK$38" and
        // enables it.
        assertTrue("the toll counted, the footer enabled", waitUntil { shownText("Add HK$38")?.isEnabled == true })
        shownText("Add HK$38")!!.performClick()
        // Exactly one preview request must carry the tunnel_tolls entry with key hung and value 1.
        // The brackets in the query are percent-encoded as %5B and %5D.
        assertTrue("previewed with the tunnel", waitUntil { api.asked("pricing/preview").singleOrNull()?.contains("%5Bkey%5D=hung&amendments%5Btunnel_tolls%5D%5B%5D%5Bvalue%5D=1") == true })
        // Hung hom no longer shows in any window, so the sheet is gone, and the 38 is in the
        // Submit label.
        assertTrue("the sheet closed, the toll amended", waitUntil { shownText("Submit (HK$38)") != null && shownText("Hung hom") == null })
    }

    /** The toll row's count page: + on Hung Hom enables its Add, which puts the toll in the amendment and in its preview; its other button says Reset. */
    @Test
    fun aTollCountedOnItsPageGoesWithTheAmendment() = ApiStandIn(arrivedOrderData()).use { api ->
        val details = openAmendment(api)
        // page() reads order_frame afresh on each call.
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        (details.findViewById<ViewGroup>(R.id.llRouteFees)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick() // the tunnel tolls row
        // The tunnel tolls row leads to the number list page, which lists the tunnels by name.
        assertTrue("the count page lists the tunnels", waitUntil { page() is OrderPriceAmendmentNumberListFragment && shownText("Hung hom") != null })
        // withText searches only the page's own tree, and the Reset text comes from
        // R.string.filter_reset.
        assertTrue("the counts' reset has its word", withText(page()!!.requireView(), details.getString(R.string.filter_reset)) != null)
        (shownText("Hung hom")!!.parent as ViewGroup).findViewById<android.view.View>(hk.zenrotec.ui.R.id.increaseButton)!!.performClick()
        // With no client tunnels the footer starts disabled, and counting one Hung hom enables it
        // at HK$38.
        assertTrue("the toll counted, the footer enabled", waitUntil { shownText("Add HK$38")?.isEnabled == true })
        shownText("Add HK$38")!!.performClick()
        // Add returns to the amendment with the toll already in its Submit label.
        assertTrue("the toll amended", waitUntil { page() is OrderPriceAmendmentFragment && shownText("Submit (HK$38)") != null })
        shownText("Submit (HK$38)")!!.performClick()
        // Here the preview is sent from the amendment's Submit, not from the tunnel sheet.
        assertTrue("previewed with the tunnel", waitUntil { api.asked("pricing/preview").singleOrNull()?.contains("%5Bkey%5D=hung&amendments%5Btunnel_tolls%5D%5B%5D%5Bvalue%5D=1") == true })
    }

    /**
     * Back on the amendment asks before leaving it (the amendment holds the order's requirements, no accepted one); Leave closes
     * the prompt and returns to the price page, and the amendment opened again keeps the order's English (no need_english sent).
     */
    @Test
    fun backAsksBeforeLeavingTheAmendment() = ApiStandIn(arrivedOrderData()).use { api ->
        val details = openAmendment(api)
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        // onBackPressed goes through the activity, as the system back key does.
        details.onBackPressed()
        var leave: android.view.View? = null
        // The prompt is found in any window by its "Leave" text, which also reaches a dialog.
        assertTrue("the leave prompt", waitUntil { leave = hk.zenrotec.gogodriver.order.details.shownText("Leave"); leave != null })
        // While the prompt is up the amendment is still the page in order_frame.
        assertTrue(page() is OrderPriceAmendmentFragment)
        leave!!.performClick()
        assertTrue("back on the price page", waitUntil { page() is OrderPriceFragment })
        assertTrue("the prompt closed", waitUntil { hk.zenrotec.gogodriver.order.details.shownText("Leave") == null })
        // The Amend price action is found by its string resource rather than by child index.
        withText(page()!!.requireView(), details.getString(R.string.order_action_amend_price))!!.performClick()
        assertTrue(waitUntil { page() is OrderPriceAmendmentFragment })
        // Submit is tapped with nothing changed.
        withText(page()!!.requireView(), "Submit")!!.performClick()
        assertTrue("the amendment closes", waitUntil { page() is OrderPriceFragment })
        // single() requires exactly one preview over the whole test, and that request must not
        // mention need_english.
        assertTrue("the English kept", !api.asked("pricing/preview").single().contains("need_english"))
    }

    /** An order rented for 1.2 hours: its hours page shows the order's hours as they are, 1.2. */
    @Test
    fun theHoursPageShowsTheOrdersHours() = ApiStandIn(arrivedOrderData {
        // rent_hours 1.2 is made amendable through hourly_rental, which gives the llHourlyRental
        // row.
        put("rent_hours", 1.2); getJSONObject("amendable_types").put("hourly_rental", org.json.JSONArray().put("rent_hours"))
    }).use { api ->
        val details = openAmendment(api)
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        (details.findViewById<ViewGroup>(R.id.llHourlyRental)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick() // the hours row
        // The hours row opens the additional hours page.
        assertTrue("the hours page", waitUntil { page() is OrderPriceAmendmentAdditionalHoursFragment })
        // The value must show as "1.2", not rounded to 1 and not padded to "1.20".
        assertTrue("the hours as the order has them", waitUntil { shownText("1.2") != null })
    }

    /** The additional-minutes page: 3 picked steps of ten minutes show as 30 minutes, and go with the amendment as its 30 minutes. */
    @Test
    fun pickedMinutesShowAndGoAsMinutes() = ApiStandIn(arrivedOrderData()).use { api ->
        val details = openAmendment(api)
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        fun pageView() = page()!!.requireView() as ViewGroup
        // The test reaches the minutes page by emitting the type on selectionEvents, not by
        // tapping a row. tryEmit can return false when there is no collector or no buffer room,
        // and its result is not checked, so the wait below is what fails then.
        details.orderPriceAmendmentViewModel.selectionEvents.tryEmit(hk.zenrotec.gogodriver.data.order.AmendmentType.ADDITIONAL_TIME)
        assertTrue("the minutes page", waitUntil { page() is hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment })
        // Child index 4 of the minutes page is the row that opens the picker dialog.
        pageView().getChildAt(4).performClick() // the picker
        // The search is depth-first for the first NumberPicker in a view tree, or null.
        fun picker(view: android.view.View): android.widget.NumberPicker? = when (view) {
            is android.widget.NumberPicker -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { picker(view.getChildAt(it)) }
            else -> null
        }
        var steps: android.widget.NumberPicker? = null
        // The picker is in a dialog window, so every window root is searched, reached through
        // getWindowViews on WindowManagerGlobal by reflection.
        assertTrue("the picker", waitUntil { steps = android.view.WindowManagerGlobal.getInstance().let { org.robolectric.util.ReflectionHelpers.callInstanceMethod<List<android.view.View>>(it, "getWindowViews") }.firstNotNullOfOrNull { picker(it) }; steps != null })
        // Three steps of ten minutes give the 30 that the next checks expect.
        steps!!.value = 3
        shownText(details.getString(R.string.dialog_confirm))!!.performClick()
        assertTrue("30 minutes shown", waitUntil { shownText("Total additional minutes: 30") != null })
        // Child index 1 of the minutes page is done.
        pageView().getChildAt(1).performClick() // done
        assertTrue(waitUntil { page() is OrderPriceAmendmentFragment })
        // BigDecimal.equals also compares scale, so quantity must be exactly 30 with scale 0, in
        // minutes and not the step count 3.
        assertEquals(java.math.BigDecimal(30), details.orderPriceAmendmentViewModel.amendment.quantity)
    }

    /** The active order arrived at its last stop, its proof collected. */
    private fun arrivedOrderData(change: JSONObject.() -> Unit = {}) = activeOrderData {
        // The order is arrived and the driver is at waypoint index 2, which makes the order open
        // on its price page.
        put("journey_state", "arrived").put("driver_arrived_at_waypoint", 2)
        // Waypoint 2 gets its proof photo and signature marked collected.
        getJSONArray("waypoints").getJSONObject(2).apply { getJSONObject("epod_photo").put("collected", true); getJSONObject("epod_signature").put("collected", true) }
        // change runs last, so a test can override any of the fields set above.
        change()
    }

    /** From My orders to the order's price page, then its Amend price. */
    private fun openAmendment(api: ApiStandIn) = openActiveOrder(api).also { details ->
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        // openActiveOrder may return before the price page shows, so this waits for it.
        assertTrue("the price page", waitUntil { page() is OrderPriceFragment })
        // Amend price is found by its string resource on the price page.
        withText(page()!!.requireView(), details.getString(R.string.order_action_amend_price))!!.performClick()
        // The returned activity already shows the amendment page.
        assertTrue(waitUntil { page() is OrderPriceAmendmentFragment })
    }

    /**
     * withText searches one tree depth-first and returns the first TextView with exactly that
     * text, shown or not, unlike shownText.
     */
    private fun withText(view: android.view.View, text: String): android.view.View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        // Children are searched in order, so with duplicate texts the earliest one in the tree
        // wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
