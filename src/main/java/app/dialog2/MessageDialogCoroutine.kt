/*
 * Shows a message with a single close button through the fragment manager. The activity must be a
 * BaseActivity, or the cast throws.
 */
package app.dialog2

import android.app.Activity
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import listener.NoOpAction as ChoiceClickListener

suspend fun messageDialogCoroutine(
    activity: Activity,
    message: String,
) {
    AlertBuilder(message).apply {
        val close = activity.getString(R.string.common_close)
        this.setPositiveButton(close, ChoiceClickListener(7))
    }.build().showDialog((activity as BaseActivity).supportFragmentManager)
}
