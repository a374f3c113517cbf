/*
 * Drives the documents screen the way a person would, against an ApiStandIn that holds
 * DocumentForms.DATA. The first test fills in three forms in turn (licence, bank account,
 * insurance) and checks the fields the API kept for each. The second test checks that a camera
 * photo still reaches the form after the documents screen is recreated. Each form is reached
 * through open(), and each photo is taken through photo(). Both helpers read the docs field, so
 * docs must hold the current activity before they are called.
 */
package hk.zenrotec.gogodriver.account

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.DocumentForms.page
import hk.zenrotec.gogodriver.account.DocumentForms.under
import hk.zenrotec.gogodriver.account.DocumentForms.withWords
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleInsuranceBinding
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleLicenseBinding
import android.view.View
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentUploadBankAccountBinding
import hk.zenrotec.gogodriver.databinding.FragmentVehicleInsuranceCompaniesBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import hk.zenrotec.gogodriver.imageupload.PictureCamera
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import hk.zenrotec.gogodriver.imageupload.ReticleCameraPreviewFragment
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import hk.zenrotec.ui.textfield.TextField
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
 * The vehicle licence, the bank account and the insurance, each filled in on its form of the documents screen with a photo
 * from the camera, are uploaded to the API with their fields, and each form then closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCamera::class])
class DocumentFormsUploadTest {
    /**
     * ApiStandIn.trust() is called once, before any test in the class runs.
     */
    companion object { @JvmStatic @BeforeClass fun trust() = ApiStandIn.trust() }
    /**
     * Signing the driver out after each test means the next test starts with no driver until
     * signedInWithCameras signs one in.
     */
    @After fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * The tests assign this field. The second test replaces it with the recreated activity, so
     * that the helpers act on the live instance.
     */
    private lateinit var docs: UploadDocumentActivity
    /**
     * open() takes the index of a child of the list page's root view: 6 is the licence, 2 the bank
     * account and 4 the insurance. It returns the root of the form that replaces the list.
     */
    private fun open(row: Int): ViewGroup {
        // Each call first waits for the list page, because the previous form has to close before
        // its row can be tapped.
        assertTrue(DocumentForms.waitFor { docs.page() is UploadDocumentFragment })
        (docs.page().requireView() as ViewGroup).getChildAt(row).performClick()
        // The container only changes after the click's work runs on the looper, so the test waits
        // until the page is something other than the list.
        assertTrue(DocumentForms.waitFor { docs.page() !is UploadDocumentFragment })
        return docs.page().requireView() as ViewGroup
    }
    /**
     * Takes a photo by tapping the parent of the form's image, then waits until the form's view
     * model records the image path.
     */
    private fun photo(image: View) {
        DocumentForms.takePhoto(docs, image.parent as View) // the photo area that holds the form's photo
        assertTrue(DocumentForms.waitFor { (docs.page() as BaseImageUploadFragment).viewModel.imagePath != null })
    }

    /**
     * use closes the ApiStandIn when the block ends, whether or not the assertions pass.
     */
    @Test fun eachFormIsUploadedWithItsFields() = ApiStandIn(DocumentForms.DATA, 443).use { api ->
        DocumentForms.signedInWithCameras()
        docs = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup().get()
        // The vehicle licence: the photo and the expiry.
        var form = open(6)
        photo(DataBindingUtil.getBinding<FragmentUploadVehicleLicenseBinding>(form)!!.image)
        // An expired date is refused under its field; the valid date picked next clears the refusal.
        fun refusal() = (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<com.google.android.material.textfield.TextInputLayout>().single().error
        // The month is zero-based, as in DatePickerDialog, so 0 means January. This picks 15
        // January 2020, a date already past.
        DocumentForms.pickDate(form.withWords(R.string.account_expiry_date), 2020, 0, 15)
        form.withWords(R.string.document_form_submit).performClick()
        // Submitting with the expired date sets the error on the form's single TextInputLayout,
        // and the waitFor checks it.
        assertTrue(DocumentForms.waitFor { refusal() == docs.getString(R.string.document_expiry_date_invalid) })
        DocumentForms.pickDate(form.withWords(R.string.account_expiry_date), 2031, 0, 15)
        assertTrue(DocumentForms.waitFor { refusal() == null })
        form.withWords(R.string.document_form_submit).performClick()
        // The upload counts as done once the API keeps an image of type business_license.
        assertTrue(DocumentForms.waitFor { "business_license" in DocumentForms.kept(api.state) })
        // The bank account: the bank picked from the API's list, the owner and the number.
        form = open(2)
        var bank = DataBindingUtil.getBinding<FragmentUploadBankAccountBinding>(form)!!
        // The photo is taken before the bank is picked, and the picker then replaces the form.
        photo(bank.image)
        bank.bankNameTextField.performClick()
        // The wait ends once the picker's list has more than one row laid out.
        assertTrue(DocumentForms.waitFor { (docs.page().view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) > 1 })
        // The first row is the bank from DATA, and the fields asserted at the end expect code 004,
        // "Harbour Bank".
        docs.page().requireView().findViewById<RecyclerView>(R.id.list)!!.getChildAt(0).performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is UploadBankAccountFragment })
        // The binding is read again because the form came back from the picker with a new view.
        bank = DataBindingUtil.getBinding(docs.page().requireView())!!
        bank.bankAccountOwnerTextField.editText.setText("ADA WONG")
        bank.bankAccountNumberTextField.editText.setText("123-456789-001")
        bank.submitButton.performClick()
        assertTrue(DocumentForms.waitFor { "bank_info" in DocumentForms.kept(api.state) })
        // The insurance: its document type, the company from the API's list, the number and the due date.
        form = open(4)
        photo(DataBindingUtil.getBinding<FragmentUploadVehicleInsuranceBinding>(form)!!.image)
        // under() taps the view that follows the insurance-type label, which opens an AlertDialog
        // list.
        form.under(R.string.document_form_insurance_type).performClick()
        assertTrue(DocumentForms.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L) // the cover note
        form.under(R.string.account_insurance_company).performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is VehicleInsuranceCompaniesFragment && (docs.page().view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) > 1 })
        val companies = DataBindingUtil.getBinding<FragmentVehicleInsuranceCompaniesBinding>(docs.page().requireView())!!
        companies.list.getChildAt(0).performClick()
        // btnSubmit confirms the company and returns the screen to the insurance form.
        companies.btnSubmit.performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is UploadVehicleInsuranceFragment })
        form = docs.page().requireView() as ViewGroup // the form again, as the back stack restores it
        (form.under(R.string.account_policy_number) as TextField).editText.setText("P-778899")
        // Month 5 is June, so the due date is stored as "2031-06-30".
        DocumentForms.pickDate(form.withWords(R.string.account_expiry_date), 2031, 5, 30)
        form.withWords(R.string.document_form_submit).performClick()
        assertTrue(DocumentForms.waitFor { docs.page() is UploadDocumentFragment })
        // kept() maps each image the API kept by its type, and the three lookups below fail if any
        // upload is missing.
        val kept = DocumentForms.kept(api.state)
        // 2031, 0, 15 from the second date pick is stored as "2031-01-15".
        assertEquals("2031-01-15", kept.getValue("business_license").getJSONObject("fields").getString("license_plate_value_date"))
        assertEquals(listOf("004", "Harbour Bank", "ADA WONG", "123-456789-001"), kept.getValue("bank_info").getJSONObject("fields").let { f ->
            listOf("bank_number", "bank_name", "bank_account_name", "account_number").map { f.getString(it) } })
        assertEquals(listOf("cover_note", "Harbour Insurance", "P-778899", "2031-06-30"), kept.getValue("vehicle_insurance").getJSONObject("fields").let { f ->
            listOf("insurance_document_type", "insurance_company_name", "insurance_number", "insurance_due_date").map { f.getString(it) } })
    }

    /**
     * Walks the photo steps of takePhoto by hand so the documents screen can be recreated between
     * opening the camera and receiving its result.
     */
    @Test fun aPhotoTakenWhileTheFormWasMadeAnewIsShown() = ApiStandIn(DocumentForms.DATA, 443).use {
        DocumentForms.signedInWithCameras()
        val screen = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup()
        docs = screen.get()
        val form = open(6)
        (DataBindingUtil.getBinding<FragmentUploadVehicleLicenseBinding>(form)!!.image.parent as View).performClick()
        assertTrue(DocumentForms.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.take_image)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent of the started camera is kept, because the result is later matched to the
        // same intent.
        val opened = shadowOf(docs).nextStartedActivityForResult.intent
        // While the camera is in front, the documents screen is made anew from its saved state.
        docs = screen.recreate().get()
        val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java, opened).setup()
        DataBindingUtil.getBinding<FragmentReticleCameraBinding>(camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView())!!.takePhoto.performClick()
        assertTrue(DocumentForms.waitFor { camera.get().supportFragmentManager.findFragmentById(R.id.frame) is ReticleCameraPreviewFragment })
        (camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView() as ViewGroup).getChildAt(2).performClick() // use photo
        shadowOf(Looper.getMainLooper()).idle()
        // The camera's result is delivered to the recreated activity, not the one that asked for
        // it.
        shadowOf(docs).receiveResult(opened, shadowOf(camera.get()).resultCode, shadowOf(camera.get()).resultIntent)
        // Ends the camera activity's lifecycle once its result has been taken.
        camera.pause().stop().destroy()
        // The photo counts as shown once the recreated page's view model has an image path.
        assertTrue(DocumentForms.waitFor { (docs.page() as BaseImageUploadFragment).viewModel.imagePath != null })
    }
}
