/*
 * create inspects the inflated root to choose the binding and fills the view fields, so sent rows
 * get no translation toggle or wordings. bindMessage then sets the timestamp and toggle, and shows
 * exactly one of text, photo or audio by custom type. Click lambdas read the holder's position at
 * click time and report it with the row's data to ChatAdapter.Listeners.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatItemBannerBinding
import hk.zenrotec.gogovanchat.databinding.ChatItemReceivedMessageBinding
import hk.zenrotec.gogovanchat.databinding.ChatItemSentMessageBinding
import hk.zenrotec.gogovanchat.ui.photo.PhotoView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds one row of the chat list: the beta banner, or a received or sent message. Views that the
 * row's layout does not have are null. A message shows its text, a photo or a voice message by
 * its custom type.
 */
class ChatViewHolder private constructor(
    itemView: View,
    private val listeners: ChatAdapter.Listeners,
    val tvBetaBanner: TextView?,
    val tvMessage: TextView?,
    val tvTimestamp: TextView?,
    val tvTranslationToggle: TextView?,
    internal val photoView: PhotoView?,
    internal val audioPlaybackView: ChatAudioPlaybackView?,
    private val translateWording: String? = null,
    private val viewOriginalWording: String? = null
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * 24-hour time, e.g. a message at 2:05 pm shows as 14:05.
         */
        private const val TIME_FORMAT = "HH:mm"

        /**
     * Binds the row by the layout it was inflated from: the banner's root is its text view, only
     * a received message has a tail. The wordings label the translation toggle.
     */
        fun create(
            itemView: View,
            listeners: ChatAdapter.Listeners,
            translateWording: String? = null,
            viewOriginalWording: String? = null
        ): ChatViewHolder = when {
            // Checked first, since only the banner's root is itself a TextView.
            itemView is TextView -> {
                val b = ChatItemBannerBinding.bind(itemView)
                ChatViewHolder(itemView, listeners, b.tvBanner, null, null, null, null, null)
            }
            // The tail view exists only in the received layout, so its presence separates received
            // from sent rows.
            itemView.findViewById<View>(R.id.iv_tail) != null -> {
                val b = ChatItemReceivedMessageBinding.bind(itemView)
                ChatViewHolder(itemView, listeners, null, b.tvMessage, b.tvTimestamp, b.tvTranslationToggle, b.photoView, b.vAudioPlayback, translateWording, viewOriginalWording)
            }
            else -> {
                val b = ChatItemSentMessageBinding.bind(itemView)
                // Sent rows get no toggle and no wordings, so translation controls never appear on
                // them.
                ChatViewHolder(itemView, listeners, null, b.tvMessage, b.tvTimestamp, null, b.photoView, b.vAudioPlayback)
            }
        }
    }

    fun bindMessage(data: ChatAdapter.ChatData) {
        // The formatter follows the device locale and is built on each bind.
        tvTimestamp?.text = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(data.timestamp)
        tvTranslationToggle?.visibility = if (data.showTranslationToggle) View.VISIBLE else View.GONE
        // The toggle offers the opposite of what is shown: viewOriginalWording while the
        // translation is displayed.
        tvTranslationToggle?.text = if (data.isTranslationShown) viewOriginalWording else translateWording
        when (data.customType) {
            ChatAdapter.CustomType.IMAGE -> {
                tvMessage?.visibility = View.GONE
                audioPlaybackView?.visibility = View.GONE
                photoView?.apply {
                    visibility = View.VISIBLE
                    image = data.file
                    loading = data.loading
                    failed = data.failed
                    setOnClickListener {
                        // The position is read at click time because rows can move after binding;
                        // NO_POSITION means the row was removed and the click is ignored.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) listeners.didClickPhotoView(position, data)
                    }
                }
            }
            ChatAdapter.CustomType.AUDIO -> {
                tvMessage?.visibility = View.GONE
                photoView?.visibility = View.GONE
                audioPlaybackView?.apply {
                    visibility = View.VISIBLE
                    // Only a String file, the uploaded URL, becomes the data source; a local File
                    // gives null.
                    dataSource = data.file as? String
                    // A negative duration leaves the remaining-time text as it is.
                    if (data.duration >= 0) updateRemainingTimeText(data.duration)
                    onPlayClick = {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) listeners.didClickAudioPlayback(position, data)
                    }
                }
            }
            else -> {
                photoView?.visibility = View.GONE
                audioPlaybackView?.visibility = View.GONE
                tvMessage?.visibility = View.VISIBLE
                // The translation shows only when flagged and present; otherwise originalMessage,
                // falling back to message when it is null.
                tvMessage?.text = if (data.isTranslationShown && data.translatedMessage != null) {
                    data.translatedMessage
                } else {
                    data.originalMessage ?: data.message
                }
            }
        }
    }
}
