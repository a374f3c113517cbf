/*
 * Function objects built on a URL-to-Long cache: one pushes the cached value into a channel's
 * component, and the other dispatches the whole cache as a successful result through
 * ChatViewModel.
 */
package chat.channel

import hk.zenrotec.gogovanchat.ui.chat.ChatViewModel
import hk.zenrotec.gogovanchat.ui.chat.LoggerHolder

internal class GroupChannelLambda(private val cache: LinkedHashMap<String, Long>) : (GroupChannel) -> Unit {
    override fun invoke(it: GroupChannel) =
        it.run {
            // Channel-specific value first, falling back to the global entry
            val value = cache[url] ?: cache["global"]
            // With neither a channel entry nor a global entry, the component is left untouched.
            if (value != null) {
                component.apply { updateComponent(AppComponent(startId, endId, value), false) }
            }
        }
}

internal class ChatResultLambda(private val cache: LinkedHashMap<String, Long>) : (LoggerHolder) -> Unit {
    override fun invoke(it: LoggerHolder) {
        ChatViewModel.dispatchResult(it.callback, cache, null)
    }
}
