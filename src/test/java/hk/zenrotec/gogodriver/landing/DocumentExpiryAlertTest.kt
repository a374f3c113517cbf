/*
 * Serves DocumentForms.DATA from ApiStandIn on port 443, with document_expiry_alert switched to
 * true. It signs in a driver with id 42 and starts LandingActivity. It waits for the dialog
 * fragment tagged document_expiry_alert and clicks its primary button. Three things must follow:
 * the API state's flag turns false, a PUT to the driver's document_expiry_alert path is recorded,
 * and the dialog stops showing.
 */
package hk.zenrotec.gogodriver.landing

import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.DocumentForms
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** When the API says a document expires soon, the landing shows the alert; its first button records with the API that it was seen and closes it. */
@RunWith(RobolectricTestRunner::class)
class DocumentExpiryAlertTest {
    /**
     * Runs once for the class, before the first ApiStandIn opens.
     */
    companion object { @JvmStatic @BeforeClass fun trust() = ApiStandIn.trust() }
    @After fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * The replace matches only the exact text with one space after the colon; without that text
     * the flag stays false and the wait for the alert times out.
     */
    @Test fun theAlertShowsAndIsRecordedAsSeen() = ApiStandIn(DocumentForms.DATA.replace("\"document_expiry_alert\": false", "\"document_expiry_alert\": true"), 443).use { api ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        CurrentDriver.updateDriver(Driver(id = 42, accessToken = "tok-ada-42", isDriver = true))
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // A lambda, so each call looks the fragment up again by its tag.
        val alert = { landing.supportFragmentManager.findFragmentByTag("document_expiry_alert") as DialogFragment? }
        assertTrue(DocumentForms.waitFor { alert()?.dialog?.isShowing == true })
        alert()!!.dialog!!.findViewById<View>(R.id.primaryButton)!!.performClick()
        // Read from the API's state, so this passes only once the request has changed it there.
        assertTrue(DocumentForms.waitFor { !api.state.getJSONObject("account").getBoolean("document_expiry_alert") })
        // The path carries the id 42 that the driver was given above.
        assertTrue(api.asked.any { it.startsWith("PUT /d2/drivers/42/document_expiry_alert") })
        assertTrue(DocumentForms.waitFor { alert()?.dialog?.isShowing != true })
    }
}
