package hk.zenrotec.gogodriver.account

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File

/** The driver-photo screen, opened with its target file as the account screen opens it, shows its front camera page. */
@RunWith(RobolectricTestRunner::class)
class UploadDriverPhotoCameraTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun theDriverPhotoScreenShowsItsFrontCameraPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val file = File.createTempFile("JPEG_test_", ".jpg", app.filesDir)
        val intent = Intent(app, UploadDriverPhotoActivity::class.java).putExtra("write_to_path", file)
        val activity = Robolectric.buildActivity(UploadDriverPhotoActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame) as UploadDriverPhotoFragment
        assertTrue(page.isResumed)
        assertEquals(file, activity.viewModel.saveToPath)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, activity.viewModel.cameraInfo.facing)
    }
}
