/*
 * Runs the courier's confirm-delivery step on order dlv-505. ApiStandIn serves that order already
 * picked up, with its drop-off code check off. confirmDelivery stores the DELIVERY_EPOD_PHOTO
 * flag, signs in, opens the order from the run sheet and taps Confirm delivery; sign draws one
 * stroke on a signature pad and submits it. With the flag "on", a proof screen takes a camera
 * photo and a signature, and the test checks the multipart d3 task request. With it "off", the pad
 * opens at once and the order completes with its signature.
 */
package hk.zenrotec.gogodriver.landing.order.delivery

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderActionBinding
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderSignatureBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import standin.api.objects
import java.io.File
import kotlin.concurrent.thread

/** The run sheet's picked-up order is confirmed delivered: with the EPOD photo feature on, a photo and the receiver's signature go with the completion (d3 tasks); off, the signature alone completes it and the price page follows. */
@RunWith(RobolectricTestRunner::class)
class DeliveryProofTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Pending calls end before the driver is deleted. The feature-flag tables are then cleared so
     * the next test starts without this one's flag. Room refuses clearAllTables on the main
     * thread, which here is the test thread, so the call runs on a joined thread.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    /** Signs in with order 505 picked up (no drop-off code asked), the photo feature [photo], and opens the order from My orders, whose action bar shows Confirm delivery alone, and taps it. */
    private fun confirmDelivery(api: ApiStandIn, photo: String): DeliveryOrderDetailsActivity {
        // Written on a joined thread for the same main-thread reason, and before sign-in, so the
        // flag is already stored when the screens start.
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).featureFlagDao().insert(FeatureFlagData(FeatureFlag.DELIVERY_EPOD_PHOTO.key, photo, "{}", false)) } }.join()
        val landing = Courier.signIn()
        Courier.tap(Courier.runSheetOrder(landing, "Ma On Shan"))
        val details = Courier.started(landing, DeliveryOrderDetailsActivity::class.java)
        val confirm = details.getString(R.string.confirm_delivery_title)
        // Reads the data binding of the action frame's first child; this is null until the action
        // bar has been inflated.
        val bar = { (details.binding.actionFrame as ViewGroup).getChildAt(0)?.let { DataBindingUtil.findBinding<FragmentDeliveryOrderActionBinding>(it) } }
        // "Alone" means the bar root's shown children are exactly one view, the confirm button's
        // parent.
        assertTrue("the action bar shows Confirm delivery alone", Courier.idleUntil { Courier.withText(details.binding.actionFrame, confirm) != null && bar()?.let { b -> (b.root as ViewGroup).children.filter { it.isShown }.toList() == listOf(b.confirmDeliveryButton.parent) } == true })
        Courier.withText(details.binding.actionFrame, confirm)!!.performClick()
        return details
    }

    private fun sign(pad: DeliveryOrderSignatureFragment) {
        // One stroke: a down at (10,10) at time 0, then an up at (40,30) 20 ms later, with no move
        // events between them.
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40f, 30f, 0))
        val submit = DataBindingUtil.findBinding<FragmentDeliveryOrderSignatureBinding>(pad.requireView())!!.submitButton
        // The submit button must not carry the photo row's text.
        assertNotEquals("the pad's submit asks for no photo", pad.getString(R.string.epod_photo_row), submit.text.toString())
        submit.performClick()
    }

    /**
     * Changes the shipped data so dlv-505 is already picked up and asks for no drop-off code,
     * which lets Confirm delivery show alone.
     */
    private fun data() = Courier.data { it.getJSONObject("delivery").getJSONArray("orders").objects().single { o -> o.getString("uuid") == "dlv-505" }.put("status", "picked_up").put("need_drop_off_code_verification", false) }
    /**
     * Looks the order up afresh on every call, so status changes made by requests are seen.
     */
    private fun order(api: ApiStandIn) = api.state.getJSONObject("delivery").getJSONArray("orders").objects().single { it.getString("uuid") == "dlv-505" }

    @Test fun aPhotoAndTheSignatureCompleteTheDelivery() = ApiStandIn(data()).use { api ->
        val details = confirmDelivery(api, "on")
        assertTrue("proof screen", Courier.idleUntil { details.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderConfirmDeliveryFragment })
        val proof = details.supportFragmentManager.findFragmentById(R.id.order_frame)!!.requireView()
        // Granted before the photo row is tapped, so the app finds the camera permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Courier.tap(Courier.withText(proof, details.getString(R.string.epod_photo_row))!!) // the photo row opens the camera, which writes the photo where it is asked to
        assertTrue(Courier.idleUntil { shadowOf(details).peekNextStartedActivityForResult() != null })
        // The camera intent names a File in write_to_path; the test writes an 8×8 JPEG there in
        // place of the camera.
        val camera = shadowOf(details).nextStartedActivityForResult.intent
        (camera.getSerializableExtra("write_to_path") as File).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data; the photo is only the file written above.
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, null)
        // A height above zero shows the photo has been laid out in its row.
        assertTrue("the photo shown in its row", Courier.idleUntil { (proof.findViewById<android.view.View>(R.id.ivPhoto)?.height ?: 0) > 0 })
        Courier.tap(Courier.withText(proof, details.getString(R.string.take_recipient_signature))!!) // the signature row opens the pad
        assertTrue(Courier.idleUntil { details.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) != null })
        sign(details.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) as DeliveryOrderSignatureFragment)
        // Waits for the proof screen's view model to record the signature before submitting.
        assertTrue(Courier.idleUntil { (details.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderConfirmDeliveryFragment).viewModel.signatureTaken.get() })
        Courier.tap(Courier.withText(proof, details.getString(R.string.delivery_order_btn_submit))!!)
        assertTrue("completed", Courier.idleUntil { order(api).getString("status") == "completed" })
        assertTrue(Courier.idleUntil { api.asked.any { it.startsWith("POST /d3/orders/dlv-505/tasks") } }) // the stand-in notes a request just after the state that it changes
        // single fails if the task request was sent more than once.
        val request = api.asked.single { it.startsWith("POST /d3/orders/dlv-505/tasks") }
        // The photo and the signature travel as multipart parts named epod_photo and
        // epod_signature, alongside a completion marker.
        assertTrue(request.contains("name=\"epod_photo\"") && request.contains("name=\"epod_signature\"") && request.contains("complete"))
    }

    @Test fun theSignatureAloneCompletesTheDelivery() = ApiStandIn(data()).use { api ->
        val details = confirmDelivery(api, "off")
        // With the flag off, the pad replaces the order frame directly, with no proof screen.
        assertTrue("signature pad", Courier.idleUntil { details.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderSignatureFragment })
        sign(details.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderSignatureFragment)
        assertTrue("completed", Courier.idleUntil { order(api).getString("status") == "completed" })
        // The completion stores a signature address built from the order's uuid.
        assertEquals("https://localhost/signatures/dlv-505.png", order(api).getString("signature"))
        // After completion the price page loads into containerView.
        assertTrue("price page", Courier.idleUntil { details.supportFragmentManager.findFragmentById(R.id.containerView) is DeliveryOrderPriceWalletFragment })
    }
}
