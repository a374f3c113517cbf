/*
 * Handles taps on an account bottom sheet for AccountActivity. Kind 0 opens the driver photo
 * upload screen when a login session exists, and shows a login-required alert when it does not.
 * Every other kind opens one fixed content page. Both paths close the sheet after starting the
 * next screen or alert.
 */
package app.driver.ui

import android.content.Intent
import android.view.View
import app.binding2.LoginSession
import app.dialog.AlertBuilder
import app.core3.MultiSupplier
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.account.UploadDriverPhotoActivity
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.UUID

class AccountClickListener(
    private val activity: AccountActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // With no current session the camera flow is skipped and the alert below is shown
                // instead.
                val v = LoginSession.current()
                if (v != null) {
                    val intent = Intent(activity, UploadDriverPhotoActivity::class.java)
                    // createTempFile makes an empty file with a unique name, such as JPEG_<random
                    // UUID>_<digits>.jpg, in the app's private files directory; the upload screen
                    // gets that File as a Serializable extra.
                    val prefix = "JPEG_" + UUID.randomUUID() + "_"
                    var file: File? = activity.filesDir
                    file = if (file != null) File.createTempFile(prefix, ".jpg", file) else null
                    intent.putExtra("write_to_path", file)
                    // The preview's confirm reads this word, as on the other screens that open the camera.
                    intent.putExtra("submit_button_description", activity.getString(R.string.process_upload))
                    // The result comes back to AccountActivity's activity-result handling under
                    // request code 8365.
                    activity.startActivityForResult(intent, 8365)
                } else {
                    val builder = AlertBuilder(activity.getString(R.string.popup_login_id_required_title))
                    builder.setDescription(activity.getString(R.string.popup_login_id_required_description))
                    // Variant 1 of the merged action dials the support number and returns Unit.
                    @Suppress("UNCHECKED_CAST")
                    builder.setPositiveButton(activity.getString(R.string.register_link), AccountActivityAction(activity, 1) as () -> Unit)
                    // Kind 17 of the merged supplier does nothing and returns Unit.
                    @Suppress("UNCHECKED_CAST")
                    builder.setNegativeButton(activity.getString(R.string.label_cancel), MultiSupplier(17) as () -> Unit)
                    val alertDialog = builder.build()
                    alertDialog.showDialog(activity.supportFragmentManager)
                }
                // Runs whether the upload screen or the alert was started.
                dialog.dismiss()
            }
            else -> {
                val intent = Intent(activity, ContentPageActivity::class.java)
                intent.putExtra("announcement_directly_show_content_page_key", true)
                // A fixed page id, which the content page opens directly.
                intent.putExtra("announcement_directly_show_content_page_key_id", "5Ym3E3SSZiKaO44qos4amS")
                activity.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
