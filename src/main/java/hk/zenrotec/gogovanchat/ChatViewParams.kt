package hk.zenrotec.gogovanchat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * `ChatViewParams` is a helper data class holding the display parameters of
 * a chat.
 */
@Parcelize
data class ChatViewParams(
    /** Title of the chat. */
    val title: String,
    /** Subtitle description of the chat. */
    val subtitle: String,
    /** Prefilled chat input text. */
    val prefillMessage: String = "",
) : Parcelable
