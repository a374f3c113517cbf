/*
 * Logs verbosely that starting a channel join stopped, if a logger exists.
 */
package hk.zenrotec.gogovanchat.ui.chat

import hk.zenrotec.gogovanchat.ChatInterface

fun logChannelJoinStop() {
    ChatInterface.logger?.v("Starting join channel stop.")
}
