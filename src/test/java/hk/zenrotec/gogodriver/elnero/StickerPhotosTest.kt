/*
 * Runs the sticker flow against ApiStandIn. A driver parsed from the API's state is made current,
 * and StickerActivity starts. For each side, the test taps that side's slot, builds the camera
 * screen from the intent the slot asked with, and takes a photo. It passes the camera's result
 * back to the sticker screen and confirms the preview. PictureCamera, set as a Robolectric shadow,
 * gives the camera a decodable JPEG. The loop relies on the fragment in fragment_container
 * switching from StickerFragment to StickerUploadFragment and back. Once both slots show bitmaps,
 * Submit must send one POST to big_stickers carrying two files.
 */
package hk.zenrotec.gogodriver.elnero

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import hk.zenrotec.gogodriver.databinding.FragmentStickerBinding
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import hk.zenrotec.gogodriver.order.details.shownText
import hk.zenrotec.gogodriver.order.details.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCamera
import standin.api.ApiStandIn

/**
 * The reward plan's sticker page: each side's photo slot, labelled and of a size a person taps, opens the app's camera
 * screen; the photo taken and confirmed (by the preview's "Use photo") stands in its slot, and Submit sends both photos to the API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class StickerPhotosTest {
    /**
     * Runs once for the class, before any test opens an ApiStandIn.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Waits for pending calls, then removes the current driver, so the next test does not start
     * with one.
     */
    @org.junit.After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun bothSidesTakenThroughTheirSlotsAreSubmitted() = ApiStandIn().use { api ->
        val app = RuntimeEnvironment.getApplication()
        // WorkManager may be initialized only once per process, and a second initialize throws;
        // the check skips it when an earlier test already did it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The camera permission, the camera feature and one back-facing camera at index 0 are what
        // the camera screen then finds on the device.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val moshi = (app as hk.zenrotec.gogodriver.ZenroTecDriverApplication).applicationComponent.let { (it as app.core3.AppComponent).moshi.get() }
        // The driver is the API state's "driver" object parsed with the app's own Moshi adapter.
        CurrentDriver.updateDriver(moshi.adapter(Driver::class.java).fromJson(api.state.getJSONObject("driver").toString()))
        val screen = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        // Looked up again on each call, because the fragment in the container changes during the
        // flow.
        fun page() = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        for (side in listOf(R.string.sticker_left_side, R.string.sticker_right_side)) {
            assertTrue(waitUntil { page() is StickerFragment && page().view?.isShown == true })
            val sticker = DataBindingUtil.getBinding<FragmentStickerBinding>(page().requireView())!!
            val slot = if (side == R.string.sticker_left_side) sticker.ivLeftSideImage else sticker.ivRightSideImage
            assertEquals(screen.getString(side), (if (slot === sticker.ivLeftSideImage) sticker.tvLeftSide else sticker.tvRightSide).text.toString())
            // The slot must measure more than 100 pixels in each direction after layout.
            assertTrue("the slot a person sees", slot.width > 100 && slot.height > 100)
            slot.performClick()
            var asked: ShadowActivity.IntentForResult? = null
            // waitUntil retries the lambda, which keeps the recorded request; the camera activity
            // is built from that request's intent, and the result is returned against it.
            assertTrue("the camera", waitUntil { asked = shadowOf(screen).nextStartedActivityForResult; asked != null })
            val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java, asked!!.intent).setup()
            DataBindingUtil.getBinding<FragmentReticleCameraBinding>(camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView())!!.takePhoto.performClick()
            assertTrue("the camera screen closes", waitUntil { camera.get().isFinishing })
            // The camera's result code and intent are handed to the sticker screen through its
            // shadow, matched to the request's intent.
            shadowOf(screen).receiveResult(asked!!.intent, shadowOf(camera.get()).resultCode, shadowOf(camera.get()).resultIntent)
            // Torn down only after its result has been read on the line above.
            camera.pause().stop().destroy()
            assertTrue("the preview", waitUntil { page() is StickerUploadFragment && page().view?.isShown == true })
            val preview = page().requireView() as ViewGroup
            // The preview's children are read by position: the image at index 0 and the confirm
            // button at index 2.
            val use = preview.getChildAt(2)
            // Waits until the image holds a decoded bitmap and the button has a height, so the
            // click below reaches a laid-out view.
            assertTrue("the photo shown above the preview's button", waitUntil { ((preview.getChildAt(0) as android.widget.ImageView).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null && use.height > 0 })
            assertEquals("the confirm's words", screen.getString(R.string.process_upload), (use as android.widget.TextView).text.toString())
            use.performClick() // use the photo
        }
        // Back on StickerFragment, both slots must hold bitmaps before Submit is tapped.
        assertTrue("both photos shown", waitUntil { (page() as? StickerFragment)?.view?.let { DataBindingUtil.getBinding<FragmentStickerBinding>(it) }
            ?.run { listOf(ivLeftSideImage, ivRightSideImage).all { (it.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null } } == true })
        shownText(screen.getString(R.string.sticker_submit))!!.performClick()
        assertTrue("the photos sent", waitUntil { api.asked.any { it.startsWith("POST /d2/user/big_stickers") } })
        // single fails unless exactly one such POST was recorded; two "filename=" matches in it
        // mean one file part per side.
        assertEquals("both sides' photos", 2, Regex("filename=").findAll(api.asked.single { it.startsWith("POST /d2/user/big_stickers") }).count())
    }
}
