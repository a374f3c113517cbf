/*
 * Handles the carry-orders privilege error. If the driver-subscription flag is off or missing, the
 * host's general error handling takes over. If the flag is on, a fallback dialog is launched on
 * the main dispatcher in the host's ioScope.
 */
package app.dialog2

import android.app.Activity
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.net.error.NoPrivTakeCarryOrdersException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowTakeCarryOrdersBlockedDialog(
    private val dialogHost: ChatErrorHandler,
    private val activity: Activity,
    private val exception: NoPrivTakeCarryOrdersException
) {

    suspend fun show() {
        val flag = dialogHost.featureFlagManager.getFlag(FeatureFlag.DRIVER_SUBSCRIPTION)
        // A null flag counts as off, so the generic error path runs and nothing else happens.
        if (flag == null || !flag.isOn()) {
            dialogHost.handleError(activity, exception, exception.errorMessage)
            return
        }
        if (!activity.isFinishing) {
            // The dialog is launched on Dispatchers.Main, so it is built on the UI thread
            // whichever thread resumes after the suspending getFlag.
            dialogHost.ioScope.launch(Dispatchers.Main) {
                ShowTakeCarryOrdersFallbackDialog(dialogHost, activity).show()
            }
        }
    }
}
