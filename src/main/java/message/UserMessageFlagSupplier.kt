/*
 * Produces one flag from the UserMessageCreateParams held in a ParamsHolder, picked by index. The
 * value is read on each invoke rather than at construction.
 */
package message

import com.sendbird.android.params.UserMessageCreateParams
import holder.ParamsHolder
import model.PushNotificationDeliveryOption

class UserMessageFlagSupplier(
    private val params: ParamsHolder,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val userMessageCreateParams = (params.value as UserMessageCreateParams)

        // An index outside 0 to 2, negative values included, returns isPinnedMessage.
        return when (index) {
            0 -> userMessageCreateParams.parentMessageId > 0L
            1 -> userMessageCreateParams.pushNotificationDeliveryOption == PushNotificationDeliveryOption.SUPPRESS
            2 -> userMessageCreateParams.replyToChannel
            else -> userMessageCreateParams.isPinnedMessage
        }
    }
}
