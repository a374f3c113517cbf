package app.analytics

import android.util.Log

/**
 * The conversion listener handed to AppsFlyer at start-up: the install attribution and deep-link
 * data AppsFlyer reports are written to the device log; the app acts on none of them.
 */
class AppsFlyerConversionListener : com.appsflyer.AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        Log.d(TAG, "conversion data: $data")
    }

    override fun onConversionDataFail(error: String?) {
        Log.w(TAG, "conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        Log.d(TAG, "app open attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        Log.w(TAG, "attribution failed: $error")
    }

    private companion object {
        const val TAG = "AppsFlyer"
    }
}
