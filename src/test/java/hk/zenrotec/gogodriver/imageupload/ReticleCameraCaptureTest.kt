package hk.zenrotec.gogodriver.imageupload

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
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

/** The licence form opens the document camera; a photo taken and used there closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class ReticleCameraCaptureTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aPhotoTakenOnTheDocumentCameraIsPreviewedAndReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val docs = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup().get()
        docs.documentViewModel.pendingLicenseFlow.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        (docs.supportFragmentManager.findFragmentById(R.id.container) as BaseImageUploadFragment).requestCameraAndCapture()
        val opened = shadowOf(docs).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java, opened).setup().get()
        val page = camera.supportFragmentManager.findFragmentById(R.id.frame) as ReticleCameraFragment
        DataBindingUtil.getBinding<FragmentReticleCameraBinding>(page.requireView())!!.takePhoto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = camera.supportFragmentManager.findFragmentById(R.id.frame) as ReticleCameraPreviewFragment
        assertEquals((opened.getSerializableExtra("write_to_path") as File).absolutePath, camera.viewModel.imagePath)
        (preview.requireView() as ViewGroup).getChildAt(2).performClick() // the preview's "use photo"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
    }
}
