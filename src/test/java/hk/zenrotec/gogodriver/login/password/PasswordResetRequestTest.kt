package hk.zenrotec.gogodriver.login.password

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.login.LocalApi
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.*

/** The password reset, each page headed above its fields: the typed phone asks the app's API for a code, the code signs in (one-time password), the new password is sent, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetRequestTest {
    companion object { @BeforeClass @JvmStatic fun trust() = LocalApi.trust(); @AfterClass @JvmStatic fun forget() = LocalApi.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun step(done: () -> Boolean) { for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; CountDownLatch(1).await(50, TimeUnit.MILLISECONDS) } }
    private fun page(a: PasswordResetActivity) = a.supportFragmentManager.findFragmentById(R.id.passwordResetContainer)!!
    /** The page's heading stands above its fields and button, as a person reads them. */
    private fun headed(a: PasswordResetActivity, heading: Int) = views(page(a).requireView()).run {
        Assert.assertTrue("the heading above the button", first { it.id == heading }.top < first { it is hk.zenrotec.ui.button.Button }.top) }
    private fun fill(a: PasswordResetActivity, text: String) = views(page(a).requireView()).run { filterIsInstance<EditText>().forEach { it.setText(text) }; first { it is hk.zenrotec.ui.button.Button }.performClick() }

    @Test fun theResetStepsReachTheApi() = LocalApi(mapOf("/d2/user/otp" to
            """{"id":7,"phone_number":"+85291234567","nickname":"Ken","access_token":"tok7","vehicle_type":"van","dp_service":false}""", "/d2/user/password" to "{}")).use { api ->
        val a = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        headed(a, R.id.header)
        fill(a, "91234567")
        step { page(a) is VerifyCodeFragment }
        Assert.assertTrue(api.asked.toString(), api.asked.contains("GET /d2/user/otp?phone_number=91234567 "))
        fill(a, "123456")
        step { page(a) is PasswordResetFragment }
        headed(a, R.id.textview5)
        // The rule's words name what the form asks of the new password, which the typed one follows.
        Assert.assertTrue(views(page(a).requireView()).any { it is android.widget.TextView && it.text.toString() == a.getString(R.string.password_reset_rule) && "8 characters" in it.text })
        Assert.assertTrue(api.asked.toString(), api.asked.any { it.startsWith("POST /d2/user/otp {\"locale\":\"en_HK\",\"phone_number\":\"91234567\",\"otp\":\"123456\"") })
        fill(a, "newSecret1") // the new password, typed twice
        step { a.isFinishing }
        Assert.assertTrue(a.isFinishing)
        // The app may ask for its server settings meanwhile, so each request is looked for among those asked.
        Assert.assertTrue(api.asked.toString(), api.asked.contains("PUT /d2/user/password {\"password\":\"newSecret1\"}"))
        Assert.assertEquals(api.asked.toString(), 1, api.asked.count { it.startsWith("PUT /d2/user/password ") }) // sent once
    }
}
