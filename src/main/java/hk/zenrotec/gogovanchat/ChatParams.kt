package hk.zenrotec.gogovanchat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * `ChatParams` is a helper data class holding the parameters of a chat
 * session.
 * @param [uid] Unique identifier of the current client
 * @param [name] Name of the current client
 * @param [avatarUrl] Avatar image URL for the current client
 * @param [orderId] Order ID the chat belongs to
 * @param [otherUid] Unique identifier of the chat peer (other than the current
 * client)
 * @param [notificationTitle] Title to be shown on notifications
 * @param [metadata] Additional metadata
 * @param [view] View parameters, see [ChatViewParams]
 * @param [cannedMessages] List of canned messages
 */
@Parcelize
data class ChatParams(
    val uid: String,
    val name: String,
    val avatarUrl: String?,
    val orderId: Int,
    val otherUid: String,
    val notificationTitle: String,
    val metadata: Map<String, String>,
    val view: ChatViewParams,
    val cannedMessages: List<String> = emptyList(),
) : Parcelable
