/*
 * Drives a RecyclerView chat list from an in-memory list of message records, with an optional
 * banner row at the top when the beta flag is set. Callers append records with addItem, replace
 * them with updateItem and reset the list with clear, and each of these sends the matching notify
 * call so the view stays in step. Each record maps to one of three view types (banner, received or
 * sent), and that type picks the layout and how the holder is built. Tapping a translation toggle
 * replaces the stored record and rebinds its row, while updateItem passes the new record as a
 * payload so only the photo state is refreshed.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogovanchat.R
import java.util.Date

class ChatAdapter(
    private val listeners: Listeners,
    private val tipsDescription: String,
    private val translateWording: String,
    private val viewOriginalWording: String,
    private val isShowBetaBanner: Boolean,
) : RecyclerView.Adapter<ChatViewHolder>() {

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_RECEIVED_MESSAGE = 1
        const val TYPE_SENT_MESSAGE = 2
    }

    /**
     * The list index is the adapter position, so a banner, when present, sits at 0 and pushes
     * every message down by one.
     */
    private val list = ArrayList<ChatData>()

    init {
        if (isShowBetaBanner) {
            val banner = ChatData(
                message = "",
                sender = null,
                timestamp = Date(),
                received = true,
                avatarUrl = null,
                customType = CustomType.BANNER
            )
            list.add(banner)
        }
    }

    /**
     * Returns the new size, which is the added item's position plus one. With a banner and two
     * messages, the new item lands at position 3 and the method returns 4.
     */
    fun addItem(data: ChatData): Int {
        list.add(data)
        notifyItemInserted(list.size - 1)
        return list.size
    }

    fun clear() {
        val removedCount = list.size
        list.clear()
        // Removal is reported before the banner is re-added, so the RecyclerView sees every old
        // row removed and then one fresh row inserted at 0.
        notifyItemRangeRemoved(0, removedCount)

        if (isShowBetaBanner) {
            val banner = ChatData(
                message = "",
                sender = null,
                timestamp = Date(),
                received = true,
                avatarUrl = null,
                customType = CustomType.BANNER
            )
            list.add(banner)
            notifyItemInserted(0)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val type = list[position].customType
        return when (type) {
            CustomType.BANNER -> TYPE_BANNER
            // Text, image and audio records share layouts, and only the received flag decides
            // between the received and the sent layout.
            CustomType.TEXT -> if (list[position].received) TYPE_RECEIVED_MESSAGE else TYPE_SENT_MESSAGE
            CustomType.IMAGE -> if (list[position].received) TYPE_RECEIVED_MESSAGE else TYPE_SENT_MESSAGE
            CustomType.AUDIO -> if (list[position].received) TYPE_RECEIVED_MESSAGE else TYPE_SENT_MESSAGE
        }
    }

    fun getItems(): List<ChatData> {
        return list
    }

    fun updateItem(position: Int, item: ChatData) {
        list[position] = item
        notifyItemChanged(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> {
                val itemView = inflater.inflate(R.layout.chat_item_banner, parent, false)
                return ChatViewHolder.create(itemView, listeners)
            }

            TYPE_RECEIVED_MESSAGE -> {
                val itemView = inflater.inflate(R.layout.chat_item_received_message, parent, false)
                // Only received rows are given the translate and view-original wording.
                return ChatViewHolder.create(itemView, listeners, translateWording, viewOriginalWording)
            }

            TYPE_SENT_MESSAGE -> {
                val itemView = inflater.inflate(R.layout.chat_item_sent_message, parent, false)
                return ChatViewHolder.create(itemView, listeners)
            }

            else -> {
                val itemView = inflater.inflate(R.layout.chat_item_received_message, parent, false)
                return ChatViewHolder.create(itemView, listeners)
            }
        }
    }

    override fun onViewRecycled(holder: ChatViewHolder) {
        super.onViewRecycled(holder)
        // Frees the holder's audio playback view before the holder is reused for another record.
        holder.audioPlaybackView?.release()
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val data = list[position]
        if (data.customType == CustomType.BANNER) {
            holder.tvBetaBanner?.text = tipsDescription
            holder.tvBetaBanner?.visibility = View.VISIBLE
        } else {
            holder.bindMessage(data)
            // The listener keeps the record and position from bind time. A click stores a copy
            // with isTranslationShown flipped, and the full rebind that follows redraws the label.
            holder.tvTranslationToggle?.setOnClickListener {
                if (data.showTranslationToggle) {
                    val newData = data.copy(
                        isTranslationShown = !data.isTranslationShown
                    )
                    list[position] = newData
                    notifyItemChanged(position)
                }
            }
            if (data.showTranslationToggle) {
                // While the translation is shown, the label offers the original text; otherwise it
                // offers the translation.
                holder.tvTranslationToggle?.text = if (data.isTranslationShown) viewOriginalWording else translateWording
            }
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isNotEmpty()) {
            // The payload from updateItem is the new record. Only its loading and failed flags
            // reach the photo view, and the rest of the row keeps its earlier binding. A payload
            // that is not ChatData changes nothing.
            val data = payloads.first() as? ChatData
            if (data != null) {
                holder.photoView?.loading = data.loading
                holder.photoView?.failed = data.failed
            }
        } else {
            // An empty payload list falls through to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Rows are immutable. Toggling the translation or calling updateItem swaps in a new instance
     * rather than changing fields.
     */
    data class ChatData(
        val message: String,
        val sender: String?,
        val timestamp: Date,
        val received: Boolean,
        val avatarUrl: String?,
        val file: Any? = null,
        val customType: CustomType = CustomType.TEXT,
        val loading: Boolean = false,
        val failed: Boolean = false,
        val duration: Long = -1,
        val originalMessage: String? = null,
        val translatedMessage: String? = null,
        val isTranslationShown: Boolean = false,
        val showTranslationToggle: Boolean = false
    )

    /**
     * These click callbacks are handed to every holder through ChatViewHolder.create.
     */
    interface Listeners {
        fun didClickAudioPlayback(position: Int, item: ChatData)

        fun didClickPhotoView(position: Int, item: ChatData)
    }

    enum class CustomType {
        BANNER, TEXT, IMAGE, AUDIO
    }
}
