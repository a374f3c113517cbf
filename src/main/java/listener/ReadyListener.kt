package listener

import android.util.Log
import featureflag.FeatureFlagProtocol

/**
 * The feature-flag manager's Split ready callback (FeatureFlagManager.initialize): when the Split
 * SDK is ready the protocol is marked ready and [onReady] runs; a timed-out start is only logged,
 * and the flags keep their stored values.
 */
class ReadyListener(private val protocol: FeatureFlagProtocol, private val onReady: () -> Unit) {

    fun onReady() {
        protocol.isReady = true
        onReady.invoke()
    }

    fun onReadyTimedOut() {
        Log.w("ReadyListener", "Split SDK did not get ready in time")
    }
}
