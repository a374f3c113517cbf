/*
 * Signs in through WalletScreens with ApiStandIn serving two ratings picked up today, one 5-star
 * and one 2-star, each with feedback. The test opens the dashboard and switches its toolbar
 * spinner to the second entry. It then checks that both ratings and both feedback texts appear,
 * and that no text shows a resource path. The use block closes the ApiStandIn before the @After
 * end runs.
 */
package hk.zenrotec.gogodriver.landing.dashboard.rating

import android.widget.Spinner
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import java.time.LocalDate
import java.time.ZoneOffset

/** The dashboard's rating page: each rating card shows its customer's feedback, a low rating's too. */
@RunWith(RobolectricTestRunner::class)
class RatingFeedbackTest {
    /**
     * trust runs once before any test in the class and forget once after all of them; both are
     * handed to WalletScreens.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @After fun end() = WalletScreens.end()

    @Test fun aLowRatingShowsItsFeedback() {
        // Each pickup time is built on the current UTC date at 02:00 and 03:00, so the ratings are
        // dated today whichever day the test runs.
        val today = LocalDate.now(ZoneOffset.UTC)
        val wallet = """{"ratings": [
            {"order_request_id": 1, "pickup_time": "${today}T02:00:00.000Z", "routes": ["Kwun Tong", "Central"], "rating": 5, "feedback": "Careful and on time", "feedback_type": "positive"},
            {"order_request_id": 2, "pickup_time": "${today}T03:00:00.000Z", "routes": ["Sha Tin", "Mong Kok"], "rating": 2, "feedback": "Arrived late", "feedback_type": "negative"}]}"""
        ApiStandIn(WalletScreens.data(wallet)).use {
            val landing = WalletScreens.signIn()
            tap(landing.findViewById<android.view.View>(R.id.landingDashboard))
            // The spinner exists only after the dashboard has inflated, so the test polls for it
            // before using it.
            assertTrue(until { landing.findViewById<Spinner>(R.id.toolbarSpinner) != null })
            landing.findViewById<Spinner>(R.id.toolbarSpinner)!!.setSelection(1) // the rating tab
            // The ratings are checked as the bare texts "2" and "5". Their order on the page does
            // not matter, and a failure prints every text found.
            assertTrue("page: ${pageTexts(landing)}", until { pageTexts(landing).containsAll(listOf("2", "Arrived late", "5", "Careful and on time")) })
            // This check runs once, after the texts above have shown up.
            assertFalse("a route reads a resource path: ${pageTexts(landing)}", pageTexts(landing).any { it.contains("res/") })
        }
    }
}
