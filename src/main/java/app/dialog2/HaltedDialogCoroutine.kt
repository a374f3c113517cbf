/*
 * Writes a countdown message into the shared reference, so the caller also sees the text. It then
 * shows it in a plain OK dialog unless the activity is finishing or the holder's forced-update
 * dialog is visible.
 */
package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.SuspiciousActivityDetectedException
import java.util.Calendar
import kotlin.jvm.internal.Ref

suspend fun Activity.haltedDialogCoroutine(exception: SuspiciousActivityDetectedException, message: Ref.ObjectRef<String>, holder: ChatErrorHandler) {
    if (!isFinishing) {
        // Remaining halt time in seconds, shown as hours, minutes and seconds
        val seconds = Math.max(0L, (exception.haltTill.time - Calendar.getInstance().time.time) / 1000)
        message.element = getString(
            R.string.error_activity_temp_blocked,
            Math.max(0L, seconds / 3600),
            seconds % 3600 / 60,
            seconds % 60
        )
        // The message is updated even when the dialog is suppressed.
        if (holder.forceUpdateDialog?.isShowing != true) {
            AlertDialog.Builder(this)
                .setMessage(message.element)
                .setPositiveButton(R.string.common_ok, null)
                .create().apply {
                    show()
                }
        }
    }
}
