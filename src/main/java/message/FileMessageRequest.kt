/*
 * Describes the POST request that sends a file message to an open or group channel. The URL is
 * fixed at construction from isOpen and the encoded channel URL, and convertJsonObject turns the
 * stored options into the JSON body. Flags, sizes and ids go through putIf with condition lambdas
 * that exclude false flags and non-positive sizes or parent ids. The other overrides return
 * constants: the request is authenticated, JSON, initial and retained, and isNotBackSync is true.
 */
package message

import app.binding.adapters.encodeUrl
import app.binding.adapters.putAny
import app.binding.adapters.putCollection
import app.binding.adapters.putIf
import app.binding.adapters.putString
import app.binding.adapters.sdkJsonCompatibility
import chat.channel.MessageTypeFilter
import com.google.gson.JsonObject
import com.google.gson.l_2
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import endpoint.ApiEndpoint
import http.RequestBody
import model.AppleCriticalAlertOptions
import model.MentionType
import model.MessageMetaArray
import model.PushNotificationDeliveryOption
import net.brimeza.SyncMode
import request.PostRequest

/**
 * Every option is captured at construction, and the body is rebuilt from these fields on each
 * convertJsonObject call.
 */
internal class FileMessageRequest(
    isOpen: Boolean,
    private val requestId: String,
    private val parentMessageId: Long,
    channelUrl: String,
    private val message: String?,
    private val fileUrl: String,
    private val fileName: String?,
    private val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: l_2?,
    private val requireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    private val pushOption: PushNotificationDeliveryOption?,
    private val sortedMetaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    private val replyToChannel: Boolean,
    private val pinMessage: Boolean,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
    private val pollId: Long?,
    private val userId: String?
) : PostRequest {
    override fun convertJsonObject(): RequestBody = JsonObject().apply() {
        // message_type is always the FILE filter value for requests built here.
        addProperty(KEY_MESSAGE_TYPE, MessageTypeFilter.FILE.value)
        putAny(KEY_USER_ID, userId)
        putString(KEY_REQUEST_ID, requestId)
        // A parentMessageId of 0 or below means there is no parent. For example, 0 leaves the key
        // out and 42 writes 42.
        putIf(KEY_PARENT_MESSAGE_ID, parentMessageId) { parentMessageId > 0L }
        putAny(KEY_MESSAGE, message)
        addProperty(KEY_URL, fileUrl)
        putAny(KEY_FILENAME, fileName)
        // The same positive-only rule applies to fileSize, so a size of 0 is never sent.
        putIf(KEY_FILESIZE, fileSize) { fileSize > 0 }
        putAny(KEY_FILETYPE, fileType)
        putAny(KEY_CUSTOMTYPE, customType)
        putAny(KEY_DATA, data)
        putAny(KEY_THUMBNAILS, thumbnails)
        // Only true is ever written for require_auth, reply_to_channel and pin_message. A false
        // value leaves the key absent.
        putIf(KEY_REQUIRE_AUTH, true) { requireAuth }

        putAny(KEY_MENTION_TYPE, mentionType?.value)
        // mentioned_user_ids is added only for the USERS mention type. For any other type, or a
        // null mentionType, the given id list is dropped.
        if (mentionType == MentionType.USERS) {
            putCollection(KEY_MENTIONED_USER_IDS, mentionedUserIds)
        }
        // Only SUPPRESS is sent, as the literal suppress. Any other delivery option leaves
        // push_option out.
        putIf(KEY_PUSH_OPTION, "suppress") { pushOption == PushNotificationDeliveryOption.SUPPRESS }

        // Each meta array is converted to its own JSON before insertion.
        putAny(KEY_META_ARRAYS, sortedMetaArrays?.map { it.toJson() })
        putAny(KEY_APPLE_CRITICAL_ALERT, appleCriticalAlertOptions)
        putIf(KEY_REPLY_TO_CHANNEL, true) { replyToChannel }
        putIf(KEY_PIN_MESSAGE, true) { pinMessage }
        // uploadableFileUrlInfoList is non-null, so it is always mapped to JSON, possibly to an
        // empty list.
        putCollection(KEY_UPLOADABLE_FILE_URL_INFO_LIST, uploadableFileUrlInfoList.map { it.toJson() })
        putAny(KEY_POLL_ID, pollId)
    }.sdkJsonCompatibility()

    /**
     * This is fixed at true, unlike MessageRequest, which derives the value from its sync mode.
     */
    override fun isNotBackSync(): Boolean = true

    override fun isCacheOnly(): Boolean = false

    override val headers: Map<String, Any>
        get() = emptyMap()

    override val contentType: String?
        get() = null

    override val isAuthenticated: Boolean
        get() = true

    /**
     * The template is chosen by isOpen and filled with the URL-encoded channel URL, so reserved
     * characters in the channel URL cannot break the path.
     */
    override val url: String = String.format(
        if (isOpen) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl() else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
        channelUrl.encodeUrl()
    )

    override val okHttpType: SyncMode
        get() = SyncMode.DEFAULT

    override fun getUserId(): String? = userId

    override fun isJson(): Boolean = true

    override fun isInitialRequest(): Boolean = true

    override fun isRetained(): Boolean = true

    /**
     * These are the body key names. Uploadable file infos go under files and meta arrays under
     * sorted_metaarray.
     */
    companion object {
        private const val KEY_REQUEST_ID = "req_id"
        private const val KEY_PARENT_MESSAGE_ID = "parent_message_id"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_MESSAGE_TYPE = "message_type"
        private const val KEY_PUSH_OPTION = "push_option"
        private const val KEY_MESSAGE = "message"
        private const val KEY_URL = "url"
        private const val KEY_FILENAME = "file_name"
        private const val KEY_FILESIZE = "file_size"
        private const val KEY_FILETYPE = "file_type"
        private const val KEY_CUSTOMTYPE = "custom_type"
        private const val KEY_DATA = "data"
        private const val KEY_MENTION_TYPE = "mention_type"
        private const val KEY_MENTIONED_USER_IDS = "mentioned_user_ids"
        private const val KEY_THUMBNAILS = "thumbnails"
        private const val KEY_REQUIRE_AUTH = "require_auth"
        private const val KEY_META_ARRAYS = "sorted_metaarray"
        private const val KEY_APPLE_CRITICAL_ALERT = "apple_critical_alert_options"
        private const val KEY_REPLY_TO_CHANNEL = "reply_to_channel"
        private const val KEY_PIN_MESSAGE = "pin_message"
        private const val KEY_UPLOADABLE_FILE_URL_INFO_LIST = "files"
        private const val KEY_POLL_ID = "poll_id"
    }
}
