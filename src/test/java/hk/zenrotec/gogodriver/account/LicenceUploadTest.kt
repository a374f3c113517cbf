package hk.zenrotec.gogodriver.account

import android.view.ViewGroup
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.DocumentForms.page
import hk.zenrotec.gogodriver.account.DocumentForms.under
import hk.zenrotec.gogodriver.account.DocumentForms.withWords
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverLicenseBinding
import androidx.databinding.DataBindingUtil
import android.view.View
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.ui.textfield.TextField
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The driving licence, as the account's documents screen opens it: submitted empty it asks for the photo and fields; a photo
 * taken with the camera, the number and a picked expiry date (shown as text) are uploaded to the API, the form closes and
 * the list shows the licence pending review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class LicenceUploadTest {
    companion object { @JvmStatic @BeforeClass fun trust() = ApiStandIn.trust() }
    @After fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun aLicenceTakenWithTheCameraIsUploadedAndShownPending() = ApiStandIn(DocumentForms.DATA, 443).use { api ->
        DocumentForms.signedInWithCameras()
        val docs = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup().get()
        (docs.page().requireView() as ViewGroup).getChildAt(0).performClick() // the licence row
        assertTrue(DocumentForms.waitFor { docs.page() is UploadDriverLicenseFragment })
        val form = docs.page().requireView() as ViewGroup
        form.withWords(R.string.document_form_submit).performClick() // with nothing filled in
        assertTrue(DocumentForms.waitFor { docs.getString(hk.zenrotec.gogodriver.R.string.document_form_incomplete) in DocumentForms.texts(docs) })
        DocumentForms.takePhoto(docs, DataBindingUtil.getBinding<FragmentUploadDriverLicenseBinding>(form)!!.image.parent as View) // the photo area
        (form.under(R.string.account_licence_number) as TextField).editText.setText("A1234567")
        DocumentForms.pickDate(form.withWords(R.string.account_licence_expiry), 2030, 4, 31)
        assertEquals("2030/05/31", (form.withWords(R.string.account_licence_expiry) as TextView).text.toString())
        assertTrue(DocumentForms.waitFor { (docs.page() as UploadDriverLicenseFragment).viewModel.imagePath != null })
        form.withWords(R.string.document_form_submit).performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is UploadDocumentFragment })
        val image = DocumentForms.kept(api.state).getValue("license_photo")
        assertEquals("A1234567" to "2030-05-31", image.getJSONObject("fields").let { it.getString("driver_license") to it.getString("license_expiry") })
        assertTrue(image.getInt("bytes") > 0)
        assertTrue(DocumentForms.waitFor { docs.getString(hk.zenrotec.gogodriver.R.string.document_status_pending) in DocumentForms.texts(docs) })
    }
}
