/*
 * Describes the API call that loads one group channel. The endpoint URL is built once from the
 * live flag and the encoded channel URL, and fixed query flags request member and receipt data.
 * All other ApiRequest answers are constants, except broadcast and public, which come from the
 * constructor flags.
 */
package app.channel2

import app.binding.adapters.UrlEncoder
import endpoints.ApiEndpoint
import net.brimeza.SyncMode
import requests.ApiRequest

/**
 * Fetches a single group channel by its URL.
 */
class GroupChannelRequest(
    val channelUrl: String,
    private val isLive: Boolean,
    private val isBroadcast: Boolean
) : ApiRequest {

    /**
     * Computed once at construction: the channel URL is encoded before it is put into the endpoint
     * template chosen by isLive.
     */
    private val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isLive)
        .format(UrlEncoder.encode(channelUrl))

    override fun getUrl() = url

    override fun getBodyParams(): Map<String, String> = emptyMap()

    override fun getParams(): Map<String, String> {
        return mutableMapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )
    }

    override fun getCustomType(): String? = null

    override fun getChannelType(): SyncMode = SyncMode.DEFAULT

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isBroadcast(): Boolean = isBroadcast
    override fun isPublic(): Boolean = !isLive

    /**
     * One cache entry per channel, e.g. GroupChannelRequest_abc for a channelUrl of abc.
     */
    override fun getCacheKey(): String {
        return "${this::class.java.simpleName}_${this.channelUrl}"
    }

    override fun isEnabled(): Boolean = true
    override fun isReadReceiptEnabled(): Boolean = true
    override fun isTypingEnabled(): Boolean = true
    override fun isHidden(): Boolean = false
}
