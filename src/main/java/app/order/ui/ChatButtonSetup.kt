/*
 * Configures the order screen's chat button. It reads three chat feature flags first. If the
 * client has a user id and the view model allows chat, it shows the button, wires its click to the
 * view model and passes a ChatParams built from the order, driver, config and flags. Otherwise the
 * button is hidden, and either way the optional result handler runs last.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import android.view.View
import analytics.OneTimeInitializer
import app.settings.ConfigManager
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import hk.zenrotec.gogovanchat.ChatParams
import hk.zenrotec.gogovanchat.ChatViewParams
import java.util.Locale

/**
 * Sets up the chat button for the order's client, or hides it when chat is not available.
 */
internal suspend fun OrderDetailsFragment.ChatButtonSetup(
    order: CompleteOrder,
    driver: Driver?,
    chatId: String,
    chatChannelId: String,
    clientNumber: String,
    email: String,
    resultHandler: (() -> Unit)?
) {
    // Throws if flagManager is null; the flags are fetched once, before the visibility branch.
    val featureFlagMap = flagManager!!.getFlags(
        arrayOf(
            FeatureFlag.IN_APP_CHAT_IMAGE_UPLOAD,
            FeatureFlag.IN_APP_CHAT_CANNED_MESSAGE,
            FeatureFlag.IN_APP_CHAT_VOICE_MESSAGE
        )
    )
    binding!!.chatButton.apply {
        val myChatId = order.clientDetails.userId?.toString()
        val chatEnabled = viewModel.isChatEnabled(order)
        //if chat not enabled, remove the button
        if (myChatId != null && chatEnabled) {
            visibility = View.VISIBLE
            setOnClick {
                viewModel.onChatIconClickTrigger(order, myChatId)
            }

            // For config country "HK" and client user id 42, this gives "hk", so the client chat
            // user id becomes "hkc42".
            val countryCode = configManager!!.country.lowercase(Locale.ROOT)
            // The connector must implement OneTimeInitializer, or this cast throws
            // ClassCastException.
            val clientId = (chatInterfaceConnector as OneTimeInitializer).chatUserId()
            val driverName = driver?.nickname ?: ""
            // Falls back to the order's id when orderId is null.
            val orderId = order.orderId ?: order.id
            // Chat user id of the client: lower-case country code, "c" and the client's user id
            val clientChatUserId = "${countryCode}c$myChatId"
            val viewParams = ChatViewParams(order.clientDetails.name, clientNumber, email)
            // Each flag entry is "true" only when that key is in the map and switched on; a
            // missing key gives "false".
            val metaData = mapOf(
                "country" to configManager!!.country,
                "user_type" to "driver",
                "order_type" to order.orderType,
                "META_DATA_IMAGE_UPLOAD" to (featureFlagMap["in_app_chat_image_upload-t-200812"]?.isOn() == true).toString(),
                "META_DATA_VOICE_MESSAGE" to (featureFlagMap["in_app_chat-voice_message-p"]?.isOn() == true).toString()
            )
            // With extra canned messages and the canned-message flag on, seven strings are sent;
            // without extras, five; with the flag off, none.
            val cannedMessages = if (viewModel.hasExtraCannedMessages()) {
                if (featureFlagMap["in_app_chat-canned_message-p"]?.isOn() == true) {
                    listOf(R.string.chat_canned_message_booking_on_time, R.string.chat_canned_message_booking_confirm, R.string.chat_canned_message_on_my_way, R.string.chat_canned_message_ten_minutes, R.string.chat_canned_message_arrived, R.string.chat_canned_message_traffic, R.string.chat_canned_message_call_me)
                        .map { context.getString(it) }
                } else {
                    emptyList()
                }
            } else {
                if (featureFlagMap["in_app_chat-canned_message-p"]?.isOn() == true) {
                    listOf(R.string.chat_canned_message_on_my_way, R.string.chat_canned_message_ten_minutes, R.string.chat_canned_message_arrived, R.string.chat_canned_message_traffic, R.string.chat_canned_message_call_me)
                        .map { context.getString(it) }
                } else {
                    emptyList()
                }
            }
            setParams(
                ChatParams(
                    clientId,
                    driverName,
                    chatId,
                    orderId,
                    clientChatUserId,
                    chatChannelId,
                    metaData,
                    viewParams,
                    cannedMessages
                )
            )
            // The icon is updated only for a real orderId, never for the id fallback used above.
            order.orderId?.let {
                updateIcon(it, myChatId)
            }
        } else {
            visibility = View.GONE
        }
        // Runs after either branch, so the caller learns setup finished whether or not the button
        // shows.
        resultHandler?.invoke()
    }
}

/** The market's country code (for example "HK"), the country of the driver's app language. */
private val ConfigManager.country: String get() = language.locale.country
