/*
 * Shows an error dialog with restart and close choices through the activity's fragment manager.
 * The receiver must be a BaseActivity, or the cast when showing throws ClassCastException.
 */
package app.dialog2

import android.app.Activity
import app.dialog.AlertBuilder
import peltenor.ActivitySupplier
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import listener.NoOpAction as ChoiceClickListener

suspend fun Activity.errorDialogCoroutine() {
    AlertBuilder(getString(R.string.home_error_subject)).apply {
        setDescription(getString(R.string.home_error_local_connection_failure))
        @Suppress("UNCHECKED_CAST")
        setPositiveButton(getString(R.string.common_restart), ActivitySupplier(15, this@errorDialogCoroutine) as () -> Unit)
        setNegativeButton(getString(R.string.common_close), ChoiceClickListener(5))
    }.build().showDialog((this as BaseActivity).supportFragmentManager)
}
