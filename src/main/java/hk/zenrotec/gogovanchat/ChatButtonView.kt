package hk.zenrotec.gogovanchat

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import hk.zenrotec.gogovanchat.databinding.ChatLayoutChatButtonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The chat button of an order: opens the chat screen with the params set by setParams, and shows
 * a notification icon while the order's channel has unread messages. While attached it is
 * registered with ChatInterface, which marks it unread when a chat push arrives.
 */
class ChatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ChatLayoutChatButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var params: ChatParams? = null
    private var onClick: (() -> Unit)? = null

    init {
        binding.imageView.setImageResource(R.drawable.chat_ic_in_app_chat)
        binding.imageView.setOnClickListener { v -> onButtonClick(this, context, binding.imageView, v) }
    }

    fun setParams(params: ChatParams) {
        this.params = params
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /** Opens the chat screen; without params nothing is opened. */
    fun launchChat() {
        val chatParams = params ?: return
        val intent = Intent(context, ChatActivity::class.java)
            .putExtra(ChatActivity.ARGUMENT_CHAT_PARAMS, chatParams)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Shows the unread icon when the channel of orderId is among the channels with unread messages. */
    fun updateIcon(orderId: Int, myChatId: String) {
        scope.launch {
            val unread = ChatInterface.getUnreadChannels().first()
            val channelName = ChatInterface.country + orderId
            ChatInterface.logger?.v("Unread channels for $myChatId: $unread")
            binding.imageView.setImageResource(
                if (unread.contains(channelName)) R.drawable.chat_ic_in_app_chat_notification
                else R.drawable.chat_ic_in_app_chat
            )
        }
    }

    /** Called by ChatInterface when a chat push arrives; may run off the main thread. */
    fun setUnreadIcon() {
        binding.imageView.post { applyUnreadIcon(binding.imageView, this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ChatInterface.addActiveView(this)
    }

    override fun onDetachedFromWindow() {
        ChatInterface.removeActiveView(this)
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    companion object {
        /** The button's click: runs the click callback, opens the chat and clears the unread icon. */
        @JvmStatic
        fun onButtonClick(button: ChatButtonView, context: Context, imageView: ImageView, view: View) {
            button.onClick?.invoke()
            button.launchChat()
            imageView.setImageResource(R.drawable.chat_ic_in_app_chat)
        }

        @JvmStatic
        fun applyUnreadIcon(imageView: ImageView, button: ChatButtonView) {
            if (button.visibility == View.VISIBLE) {
                imageView.setImageResource(R.drawable.chat_ic_in_app_chat_notification)
            }
        }
    }
}
