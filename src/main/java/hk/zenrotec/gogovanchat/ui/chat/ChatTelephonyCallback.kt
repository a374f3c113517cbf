/*
 * Stops recording in the fragment when an incoming call starts ringing.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

class ChatTelephonyCallback(
    private val fragment: ChatFragment
) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // View.post moves the stop onto the UI thread; a null view skips it.
            fragment.view?.post { fragment.onRecord(false) }
        }
    }
}
