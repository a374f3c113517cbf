/*
 * Holds the mutable state shared by one connection: app identity, foreground flag, auth token and
 * expiry, the web socket handle and the request queue. It also builds the user agent string on
 * demand. ConnectionManager creates it and assigns requestQueue in its init block, so reading
 * requestQueue before then throws UninitializedPropertyAccessException.
 */
package app.state3

import android.content.Context
import android.os.Build
import app.broadcast.ConnectionHandlerBroadcaster
import app.config.ProductType
import app.connection.CompressionType
import app.connection.RequestQueue
import app.sdk.SessionContext
import app.session.EventQueue
import app.util.WorkRequestBuilder
import app.version.VersionInfo
import app.web.MultiPurposeAdapter
import bitmappool.User2

class ConnectionContext(
    val appContext: Context,
    val appId: String,
    val networkReceiver: DataAnalyticsEventSender,
    foreground: Boolean,
    mainSdkInfo: VersionInfo,
    val connectionBroadcaster: ConnectionHandlerBroadcaster
) {
    /**
     * The device API level as a decimal string.
     */
    val osVersion = Build.VERSION.SDK_INT.toString()

    val sdkInfo = SessionContext(mainSdkInfo)

    /**
     * Lazy, so the map is only allocated on first access; buildUserAgent forces that on its first
     * call.
     */
    val userAgentParts = lazy {
        mutableMapOf<ProductType, String>()
    }

    var foreground = foreground

    /**
     * Rebuilt on every read: "Android/" and the core product value, then "/" and one value for
     * each registered product, in the map's insertion order.
     */
    val buildUserAgent: String
        get() = buildString {
            append("Android/").append(ProductType.Core.getValue("1.0.7"))
            for ((product, version) in userAgentParts.value) {
                append("/").append(product.getValue(version))
            }
        }

    /**
     * True until a web socket handle is stored, and again whenever it is set back to null.
     */
    val isDisconnected: Boolean
        get() = webSocket == null

    var authToken = ""
    /**
     * Starts at the largest Long until a real expiry is stored.
     */
    var expiryTime = Long.MAX_VALUE
    val eventQueue = EventQueue()
    val enabled = true
    val buffer = MultiPurposeAdapter(16)
    val compression get() = CompressionType.GZIP
    var active = false

    var stateListener: WorkRequestBuilder? = null
    var webSocket: User2? = null
    lateinit var requestQueue: RequestQueue
}
