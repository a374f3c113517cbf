/*
 * Logs an exception's message verbosely when starting a channel join fails.
 */
package hk.zenrotec.gogovanchat.ui.chat

import hk.zenrotec.gogovanchat.ChatInterface

fun logChannelJoinFailure(e: Exception) {
    ChatInterface.logger?.v("Starting join channel failed: ${e.message}")
}
