/*
 * Sends chat events as in-process local broadcasts. Each Intent carries an action string from the
 * companion constants. Its payload is one Bundle stored under the BUNDLE extra, and that Bundle's
 * entries are keyed by the field constants. Receivers must register with LocalBroadcastManager in
 * the same process for the exact action strings.
 */
package hk.zenrotec.gogovanchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ChatBroadcastManager(context: Context) {

    companion object {
        private const val PREFIX = "hk.zenrotec.gogovanchat."

        //Local Broadcast Actions
        const val ACTION_IMAGE_VIEWED = "${PREFIX}ACTION_IMAGE_VIEWED"
        const val ACTION_IMAGE_UPLOADED = "${PREFIX}ACTION_IMAGE_UPLOADED"
        const val ACTION_IMAGE_UPLOAD_FAILED = "${PREFIX}ACTION_IMAGE_UPLOAD_FAILED"
        /**
         * Receivers must match this exact value, which is PREFIX followed by
         * VOICE_MESSAGE_UPLOADED with no ACTION_ segment; the template-used action is built the
         * same way.
         */
        const val ACTION_VOICE_MESSAGE_UPLOADED = "${PREFIX}VOICE_MESSAGE_UPLOADED"
        const val ACTION_VOICE_MESSAGE_OPENED = "${PREFIX}ACTION_VOICE_MESSAGE_OPENED"
        const val ACTION_IN_APP_CHAT_CLOSED = "${PREFIX}ACTION_IN_APP_CHAT_CLOSED"
        const val ACTION_IN_APP_CHAT_TEMPLATE_USED = "${PREFIX}IN_APP_CHAT_TEMPLATE_USED"

        // Intent Bundle
        const val BUNDLE = "${PREFIX}BUNDLE"

        // Bundle Field
        const val IMAGE_URL = "IMAGE_URL"
        const val CAMERA = "CAMERA"
        const val GALLERY = "GALLERY"
        const val UPLOAD_METHOD = "UPLOAD_METHOD"
        const val ERROR_TYPE = "ERROR_TYPE"
        const val N_MESSAGES_SENT = "N_MESSAGES_SENT"
        const val N_IMAGES_SENT = "N_IMAGES_SENT"
        const val N_VOICE_MESSAGES_SENT = "N_VOICE_MESSAGES_SENT"
        const val TEMPLATE_USED = "TEMPLATE_USED"
        const val FIRST_MESSAGE_ACTOR_TYPE = "FIRST_MESSAGE_ACTOR_TYPE"
        const val N_MESSAGES_SENT_PARTNER = "N_MESSAGES_SENT_PARTNER"
        const val N_MESSAGES_SENT_CLIENT = "N_MESSAGES_SENT_CLIENT"
        /**
         * These two are lowercase strings, unlike the uppercase field keys around them.
         */
        const val PARTNER = "partner"
        const val CLIENT = "client"
        const val TRANSCRIPT = "TRANSCRIPT"

    }

    /**
     * Lazy, so the LocalBroadcastManager instance is fetched on the first sendBroadcast, and the
     * lambda holds the context until then.
     */
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    fun sendBroadcast(action: String, bundle: Bundle) {
        // The whole bundle is nested under one extra, so a receiver calls getBundleExtra(BUNDLE)
        // before reading any field.
        localBroadcastManager.sendBroadcast(Intent(action).putExtra(BUNDLE, bundle))
    }
}
