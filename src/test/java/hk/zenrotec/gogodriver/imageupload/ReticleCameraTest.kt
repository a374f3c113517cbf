/*
 * Sets up a signed-in driver with cameras through DocumentForms, then starts ReticleCameraActivity
 * with a temp file as its write path. It hands the preview view a SurfaceTexture and calls the
 * view's listener with it by hand. The preview must be running after that, and again after a pause
 * and resume, checked on whatever camera object the view then holds. PictureCamera stands in
 * Robolectric's camera shadow slot for this class.
 */
package hk.zenrotec.gogodriver.imageupload

import android.content.Intent
import android.graphics.SurfaceTexture
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.DocumentForms
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import java.io.File

/** The app's camera screen: its preview runs on the surface the window shows, also after the screen was paused and resumed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class ReticleCameraTest {
    /**
     * Removes the current driver, so later tests start without one.
     */
    @After fun end() { CurrentDriver.deleteDriver() }

    @Test fun thePreviewStartsAgainAfterAPause() {
        DocumentForms.signedInWithCameras()
        // Created in the app's files directory and passed as the CameraFragment.WRITE_TO_PATH
        // extra.
        val file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().filesDir)
        val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReticleCameraActivity::class.java).putExtra(CameraFragment.WRITE_TO_PATH, file)).setup()
        val preview = DataBindingUtil.getBinding<FragmentReticleCameraBinding>(camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView())!!.cameraPreview
        val surface = SurfaceTexture(false) // Android's part: the window shows the preview's surface, which stays while another screen covers part of it
        preview.setSurfaceTexture(surface)
        // Called directly, as the window would call it once the surface is ready, with the view's
        // own current size.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, preview.width, preview.height)
        assertTrue(shadowOf(preview.camera.camera).isPreviewing)
        camera.pause().resume()
        // preview.camera.camera is read again here, so the check covers whatever camera the resume
        // left in the view.
        assertTrue("the new camera's preview", shadowOf(preview.camera.camera).isPreviewing)
        // Runs the rest of the lifecycle so the activity ends destroyed.
        camera.pause().stop().destroy()
    }
}
