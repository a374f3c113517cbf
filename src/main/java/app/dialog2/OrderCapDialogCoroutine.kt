package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import kotlin.jvm.internal.Ref

/**
 * Puts the driver's order cap into the shared message and shows it in an OK dialog when the
 * activity isn't finishing. No dialog is stored, so each call shows a new one.
 */
suspend fun Activity.orderCapDialogCoroutine(message: Ref.ObjectRef<String>) {
    if (!isFinishing) {
        message.element = getString(R.string.home_order_cap_reached, CurrentDriver.driver?.orderCap)
        AlertDialog.Builder(this)
            .setMessage(message.element)
            .setPositiveButton(R.string.common_ok, null)
            .create().apply {
                show()
            }
    }
}
