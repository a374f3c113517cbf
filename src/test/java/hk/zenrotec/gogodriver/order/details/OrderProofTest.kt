/*
 * Walks an order that is already at its arrival state through the whole delivery proof. The
 * destination button opens the proof page. The photo is taken in ReticleCameraActivity, with
 * PictureCamera as a shadow, and handed back as an activity result; the signature is drawn with
 * touch events on the paint view. Submitting sends both parts in one /upload_epod request. The
 * price page then completes the order with a single PATCH, and the rating page sends feelings_cd.
 * Pages are fragments swapped in order_frame, so each step waits for the expected fragment type
 * before touching its views by child index.
 */
package hk.zenrotec.gogodriver.order.details

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Camera
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.databinding.FragmentOrderRateBinding
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import hk.zenrotec.gogodriver.databinding.WaypointItemBinding
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.gogodriver.imageupload.PreviewImageFragment
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowCamera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import hk.zenrotec.gogodriver.order.OrderPriceFragment
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.OrderSignatureFragment
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.start.PendingCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import standin.api.ApiStandIn

/**
 * At the destination, whose proof is still missing, the proof screen takes the photo (through the app's
 * camera screen) and the recipient's signature (the signature pad) and uploads both; the finished trip's
 * price page shows the total and completes the order, and the rating that follows is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class, PictureCamera::class])
class OrderProofTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun theProofIsUploadedAndTheOrderCompletedAndRated() = ApiStandIn(activeOrderData {
        // Arrived with driver_arrived_at_waypoint 2 is the state OrderStepsTest reaches just
        // before tapping the destination button, so the test starts from there.
        put("journey_state", "arrived").put("driver_arrived_at_waypoint", 2)
    }).use { api ->
        val details = openActiveOrder(api)
        // The page currently in order_frame changes with each step, so it is looked up on every
        // call instead of being kept.
        fun page() = details.supportFragmentManager.findFragmentById(R.id.order_frame)
        fun pageView() = page()!!.requireView() as ViewGroup
        details.findViewById<android.view.View>(R.id.btnArrivedDestination)!!.performClick()
        assertTrue("the proof screen", waitUntil { page() is TransportOrderConfirmDeliveryFragment })
        val proof = pageView()
        // The photo: the app's camera screen (the phone's back camera) takes it, and its preview's "Use photo" hands it back.
        val app = RuntimeEnvironment.getApplication()
        // The camera and storage permissions, the camera feature and one back-facing camera at
        // index 0 are all set up before the photo tap starts the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Child 1 of the proof page's root is the photo control; these child indexes tie the test
        // to the layout's order of views.
        proof.getChildAt(1).performClick()
        var asked: ShadowActivity.IntentForResult? = null
        // The camera is started for a result; its request is kept so the reply can be delivered
        // against it.
        assertTrue("the camera", waitUntil { asked = shadowOf(details).nextStartedActivityForResult; asked != null })
        // Robolectric doesn't start the requested activity itself, so the camera screen is built
        // by hand from the captured intent and torn down once its result has been passed on.
        val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java, asked!!.intent).setup()
        fun cameraPage() = camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!
        DataBindingUtil.getBinding<FragmentReticleCameraBinding>(cameraPage().requireView())!!.takePhoto.performClick()
        assertTrue("the preview", waitUntil { cameraPage() is PreviewImageFragment })
        (cameraPage().requireView() as ViewGroup).getChildAt(2).performClick() // use the photo
        assertTrue("the camera screen closes", waitUntil { camera.get().isFinishing })
        // Delivers the camera screen's result code and data to the details activity as the reply
        // to the captured request.
        shadowOf(details).receiveResult(asked!!.intent, shadowOf(camera.get()).resultCode, shadowOf(camera.get()).resultIntent)
        camera.pause().stop().destroy()
        // The signature: drawn on the pad and kept.
        assertEquals("the app's name over the proof screen", details.getString(R.string.app_name), details.binding.toolbar.title?.toString())
        proof.getChildAt(4).performClick()
        assertTrue("the signature pad", waitUntil { page() is OrderSignatureFragment })
        val pad = details.findViewById<android.view.View>(R.id.paintView)!!
        val t = SystemClock.uptimeMillis()
        // Down at x 5, move to 40, up at 60, each with y = x / 2 and an event time x ms after t,
        // draws one stroke from (5, 2.5) to (60, 30).
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f).forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0)) }
        // Child 1 of the pad page keeps the signature and returns to the proof page.
        pageView().getChildAt(1).performClick()
        assertTrue("back on the proof screen", waitUntil { page() is TransportOrderConfirmDeliveryFragment })
        // No back callback still points at the signature fragment, so leaving the pad removed its
        // handler.
        assertTrue("the pad's back handler goes with its view", details.backCallbacks.callbacks.none { it.dataSource is OrderSignatureFragment })
        // The kept signature shows up as a pendingSubmissionId on the epod view model, which is
        // awaited before submitting.
        assertTrue("the signature kept", waitUntil { details.epodSubmitViewModelLazy.value.pendingSubmissionId != null })
        // Lets delayed main-thread work run for one simulated second before the submit tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        pageView().getChildAt(7).performClick() // submit
        assertTrue("the proof's upload", waitUntil(30_000) { api.asked("/upload_epod").isNotEmpty() })
        // The upload is multipart: the photo and the signature are named parts of the one recorded
        // request, and single fails if more than one upload was sent.
        val upload = api.asked("/upload_epod").single()
        assertTrue(upload.contains("name=\"epod_photo\""))
        assertTrue("the signature's part", upload.contains("name=\"epod_signature\""))
        assertTrue("the finished trip's price page", waitUntil { page() is OrderPriceFragment })
        assertEquals("the title from before the pad", details.getString(R.string.app_name), details.binding.toolbar.title?.toString())
        // Collects the texts of visible TextViews depth first, so the check below sees only what a
        // user could see.
        fun shown(v: android.view.View): List<String> = if (v is android.widget.TextView) listOfNotNull(v.text?.toString()?.takeIf { v.isShown })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList()
        assertTrue("the total under the breakdown, by the cash payment", waitUntil { "Cash" in shown(pageView()) })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        pageView().getChildAt(5).performClick() // complete
        assertTrue("the rating", waitUntil { page() is OrderRateFragment })
        // The whole flow sent exactly one PATCH, and it only sets the status to completed.
        assertEquals(listOf("PATCH /d2/order/order_request/active-3001 {\"status\":\"completed\"}"), api.asked("PATCH"))
        val rating = DataBindingUtil.getBinding<FragmentOrderRateBinding>(pageView())!!
        rating.ivThumbUp.performClick() // satisfied
        shadowOf(Looper.getMainLooper()).idle()
        rating.btnSubmit.performClick()
        assertTrue("the rating's request", waitUntil { api.asked("/d2/order/experience").isNotEmpty() })
        // The thumbs-up tap is stored as feelings_cd 1 in the order's driver_experience.
        assertEquals(1, api.state.getJSONObject("orders").getJSONObject("active-3001").getJSONObject("driver_experience").getInt("feelings_cd"))
        // The rating counts as gone only when no OrderRateFragment is left in the manager, not
        // merely when another page sits on top.
        assertTrue("the rating gone, the details alone", waitUntil { page() is OrderDetailsFragment && details.supportFragmentManager.fragments.none { it is OrderRateFragment } })
        // The last stop's details: the uploaded photo and signature, fetched from the addresses that the upload answered.
        fun lastStop() = details.findViewById<ViewGroup>(R.id.llRoute)?.let { DataBindingUtil.getBinding<WaypointItemBinding>(it.getChildAt(it.childCount - 1)) }
        assertTrue("the last stop", waitUntil { lastStop()?.tvWaypointName?.text?.toString() == "Kwun Tong Road 300" })
        lastStop()!!.ivWaypointDetails.performClick()
        // Each proof image must be visible, laid out with a height and holding a drawable, so a
        // view shown before its picture arrives does not pass.
        assertTrue("the proof pictures shown", waitUntil { lastStop()?.let { listOf(it.photoEpodView, it.photoSignatureView) }?.all { it.isShown && it.height > 0 && it.drawable != null } == true })
    }
}
