package hk.zenrotec.gogodriver.account

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import hk.zenrotec.gogodriver.imageupload.ReticleCameraPreviewFragment
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** What the document tests share: the stand-in's data, a signed-in driver with a camera, and a person's taps on the forms. */
object DocumentForms {
    /** The API stand-in's data: the driver, and the account's banks and insurance companies. */
    const val DATA = """{"driver": {"id": 42, "access_token": "tok-ada-42", "isDriver": true},
        "account": {"images": [], "document_expiry_alert": false, "insurance_companies": [{"i18n_key": "harbour_insurance", "id": "1", "name": "Harbour Insurance"}],
        "bank_codes": [{"bank_code": "004", "i18n_key": "Harbour Bank"}]}}"""

    /** The data file's driver is signed in; the phone has a back and a front camera that the app may use. */
    fun signedInWithCameras() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        CurrentDriver.updateDriver(Driver(id = 42, accessToken = "tok-ada-42", isDriver = true))
    }

    /** Waits, with the looper running, until [done] holds (at most 10 s). */
    fun waitFor(done: () -> Boolean): Boolean {
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }
        return done()
    }

    /** The texts that the screen's window shows. */
    fun texts(activity: FragmentActivity): List<String> {
        fun of(v: View): List<String> = if (!v.isShown) emptyList() else (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { of(g.getChildAt(it)) } } ?: emptyList())
        return of(activity.window.decorView)
    }

    /** The form's view that shows these words: its submit button by its text, a date field by its hint. */
    fun ViewGroup.withWords(words: Int): View = (0 until childCount).map { getChildAt(it) }
        .single { it is TextView && context.getString(words).let { w -> it.text.toString() == w || it.hint?.toString() == w } }

    /** The field that stands under the label with these words. */
    fun ViewGroup.under(label: Int): View = getChildAt(indexOfChild(withWords(label)) + 1)

    /** The page that the upload screen shows. */
    fun UploadDocumentActivity.page() = supportFragmentManager.findFragmentById(R.id.container)!!

    /** A tap on the form's photo, "take a photo" in the sheet, the shutter and "use photo" on the camera screen that the form opens. */
    fun takePhoto(screen: FragmentActivity, photo: View) {
        photo.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.take_image)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(ReticleCameraActivity::class.java, opened).setup()
        DataBindingUtil.getBinding<FragmentReticleCameraBinding>(camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView())!!.takePhoto.performClick()
        waitFor { camera.get().supportFragmentManager.findFragmentById(R.id.frame) is ReticleCameraPreviewFragment }
        (camera.get().supportFragmentManager.findFragmentById(R.id.frame)!!.requireView() as ViewGroup).getChildAt(2).performClick() // use photo
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(screen).receiveResult(opened, shadowOf(camera.get()).resultCode, shadowOf(camera.get()).resultIntent)
        camera.pause().stop().destroy()
    }

    /** A tap on a date field, the date picked in the picker and confirmed. */
    fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day); getButton(DatePickerDialog.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The images that the stand-in keeps, by type, each with its fields. */
    fun kept(state: JSONObject): Map<String, JSONObject> = state.getJSONObject("account").getJSONArray("images").let { images ->
        (0 until images.length()).associate { images.getJSONObject(it).getString("type") to images.getJSONObject(it) }
    }
}
