package hk.zenrotec.gogodriver.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.DocumentForms.page
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentAddressProofBinding
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.ui.button.Button
import hk.zenrotec.ui.textfield.TextField
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn
import java.time.Duration

/**
 * The proof of address, as the documents screen opens it: submitted without a photo it asks for one; a photo taken with the
 * camera and the typed address are uploaded to the API, the form closes and the list shows the proof pending review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class AddressProofUploadTest {
    companion object { @JvmStatic @BeforeClass fun trust() = ApiStandIn.trust() }
    @After fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private inline fun <reified T : View> ViewGroup.only(): T =
        (0 until childCount).map { getChildAt(it) }.single { it is T } as T

    @Test fun anAddressProofTakenWithTheCameraIsUploadedAndShownPending() = ApiStandIn(DocumentForms.DATA, 443).use { api ->
        DocumentForms.signedInWithCameras()
        val docs = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup().get()
        (docs.findViewById<View>(R.id.tvAddressProof)!!.parent as View).performClick() // the address-proof row
        assertTrue(DocumentForms.waitFor { docs.page() is UploadAddressProofFragment })
        val form = DataBindingUtil.getBinding<FragmentAddressProofBinding>(docs.page().requireView())!!
        val root = form.root as ViewGroup
        root.only<Button>().performClick() // submit, with no photo
        assertTrue(DocumentForms.waitFor { docs.getString(R.string.photo_no_access) in DocumentForms.texts(docs) })
        DocumentForms.takePhoto(docs, form.image.parent as View) // the photo area
        assertTrue(DocumentForms.waitFor { (docs.page() as UploadAddressProofFragment).viewModel.imagePath != null })
        root.only<TextField>().editText.setText("Flat 3A, 12 Hennessy Road")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the time a person types (the button ignores taps close together)
        root.only<Button>().performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is UploadDocumentFragment })
        val image = DocumentForms.kept(api.state).getValue("address_proof")
        assertEquals("Flat 3A, 12 Hennessy Road", image.getJSONObject("fields").getString("address"))
        assertTrue(image.getInt("bytes") > 0)
        assertTrue(DocumentForms.waitFor { docs.getString(R.string.document_status_pending) in DocumentForms.texts(docs) })
    }
}
