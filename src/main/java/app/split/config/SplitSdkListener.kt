package app.split.config

import android.util.Log
import io.split.android.client.impressions.Impression
import io.split.android.client.impressions.ImpressionListener

/**
 * The Split impression listener: each treatment the SDK evaluates is written to the device log.
 */
class SplitSdkListener : ImpressionListener {
    override fun log(impression: Impression) {
        Log.d("SplitSdkListener", "impression ${impression.split()} = ${impression.treatment()} for ${impression.key()}")
    }

    override fun close() {
    }
}
