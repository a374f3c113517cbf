/*
 * Describes a secure request with no body for one open channel, and it always asks for pinned
 * messages too. The endpoint template is filled with the URL-encoded channel URL, and the live
 * flag selects both the endpoint variant and whether caching is off.
 */
package openchannel

import app.binding.adapters.UrlEncoder
import kd.ApiEndpoint
import net.brimeza.SyncMode
import yc.ApiRequest

class OpenChannelRequest(channelUrl: String, isLiveVersion: Boolean, private val reconnectEnabled: Boolean) : ApiRequest {

    /**
     * Computed once at construction; getUrl and the tag both reuse it.
     */
    private val url: String = ApiEndpoint.OPENCHANNELS_CHANNELURL.url(isLiveVersion).format(UrlEncoder.encode(channelUrl))

    /**
     * Caching is disabled outside the live version and allowed in it.
     */
    private val cacheDisabled: Boolean = !isLiveVersion

    override fun isOffline() = true

    /**
     * The tag embeds the full URL, so requests for the same channel and mode share a tag, while
     * requests for different channels do not.
     */
    override fun getTag() = "${OpenChannelRequest::class.java.simpleName}_$url"

    override fun getCachePolicy() = SyncMode.DEFAULT

    override fun isPersistent() = false

    override fun getBody(): String? {
        return null
    }

    override fun isReconnectEnabled(): Boolean {
        return reconnectEnabled
    }

    override fun getUrl(): String {
        return url
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun isSecure() = true

    override fun getParams(): Map<String, String> {
        // Built anew on each call with one fixed entry, so no caller shares or changes another
        // caller's map.
        val params = LinkedHashMap<String, String>()
        params["show_pinned_messages"] = "true"
        return params
    }

    override fun isCacheDisabled(): Boolean = cacheDisabled

    override fun getExtras(): Map<String, String> {
        return emptyMap()
    }
}
