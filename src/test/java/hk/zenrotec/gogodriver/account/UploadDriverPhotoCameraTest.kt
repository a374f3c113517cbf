package hk.zenrotec.gogodriver.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentAccountBinding
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverPhotoBinding
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.gogodriver.imageupload.PreviewImageFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiStandIn

/**
 * The driver photo from the account's camera icon: the photo sheet's "take a photo" opens the front camera; the photo taken
 * and confirmed there is uploaded to the API before the screen closes, and the account says it was saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class UploadDriverPhotoCameraTest {
    companion object { @JvmStatic @BeforeClass fun trust() = ApiStandIn.trust() }
    @After fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun aPhotoFromTheFrontCameraIsUploaded() = ApiStandIn(DocumentForms.DATA, 443).use { api ->
        DocumentForms.signedInWithCameras()
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        DataBindingUtil.getBinding<FragmentAccountBinding>(account.supportFragmentManager.findFragmentById(R.id.account_frame)!!.requireView())!!.ivCamera.performClick()
        assertTrue(DocumentForms.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.takeImage)!!.performClick()
        // Lets the click's start-for-result be recorded before nextStartedActivityForResult reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(account).nextStartedActivityForResult
        assertEquals(8365, opened.requestCode)
        // The photo screen gets the same intent that the account sent, so its extras decide the
        // camera facing that is checked next.
        val photo = Robolectric.buildActivity(UploadDriverPhotoActivity::class.java, opened.intent).setup()
        assertEquals(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT, photo.get().viewModel.cameraInfo.facing)
        DataBindingUtil.getBinding<FragmentUploadDriverPhotoBinding>(photo.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView())!!.takePhoto.performClick()
        // Taking the photo swaps the frame's fragment for the preview asynchronously, hence the
        // wait.
        assertTrue(DocumentForms.waitFor { photo.get().supportFragmentManager.findFragmentById(R.id.frame) is PreviewImageFragment })
        (photo.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView() as ViewGroup).getChildAt(2).performClick() // use the photo
        assertTrue(DocumentForms.waitFor { photo.get().isFinishing })
        assertTrue(DocumentForms.kept(api.state).getValue("profile_photo").getInt("bytes") > 0)
        // Robolectric does not return results on its own; the photo screen's result code and
        // intent are passed to the account by hand, under the intent it started with.
        shadowOf(account).receiveResult(opened.intent, shadowOf(photo.get()).resultCode, shadowOf(photo.get()).resultIntent)
        // Ends the photo screen's lifecycle, as after a real finish, before the account is
        // checked.
        photo.pause().stop().destroy()
        assertTrue(DocumentForms.waitFor { account.getString(R.string.document_has_been_saved) in DocumentForms.texts(account) })
    }
}
