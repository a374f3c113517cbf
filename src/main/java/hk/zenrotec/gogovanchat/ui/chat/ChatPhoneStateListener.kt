/*
 * Stops the fragment's recording when the phone starts ringing, using the older PhoneStateListener
 * API.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class ChatPhoneStateListener(
    private val fragment: ChatFragment
) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        // Checks the manager's current call state, not the passed one; with no manager, nothing
        // happens.
        if (fragment.telephoneManager?.callState == TelephonyManager.CALL_STATE_RINGING) {
            fragment.view?.post { fragment.onRecord(false) }
        }
    }
}
