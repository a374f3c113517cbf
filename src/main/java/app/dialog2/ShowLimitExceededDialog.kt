/*
 * Shows a plain OK dialog stating the order limit from the exception, and copies the formatted
 * text into the caller's ref.
 */
package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.LimitExceededException
import kotlin.jvm.internal.Ref

class ShowLimitExceededDialog(
    private val activity: Activity,
    private val exception: LimitExceededException,
    private val message: Ref.ObjectRef<String>
) {

    fun show() {
        if (!activity.isFinishing) {
            // A null limit is shown as 0.
            val limit = exception.limit ?: 0
            message.element = activity.getString(R.string.get_on_duty_nine_order, limit)
            // No dialog is stored, so each call opens a new one even if another is already
            // showing.
            AlertDialog.Builder(activity).setMessage(
                message.element
            ).setPositiveButton(R.string.ok, null).create().show()
        }
    }
}
