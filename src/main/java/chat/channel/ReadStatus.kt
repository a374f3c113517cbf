/*
 * Value object for one member's read time in a channel, with equality and hashing over channel
 * URL, timestamp and reader.
 */
package chat.channel

import app.binding.adapters.HashHelper
import chat.member.OpenMember

internal class ReadStatus(
    val reader: OpenMember,
    val timestamp: Long,
    val channelUrl: String?,
    val channelType: String?
) {

    override fun equals(other: Any?): Boolean {
        // The exact class check means subclasses never equal a ReadStatus; channelType is left
        // out, so two statuses that differ only in type are equal.
        if ((other == null) || (other.javaClass != ReadStatus::class.java)) {
            return false
        }
        val rStatus2 = other as ReadStatus
        return channelUrl == rStatus2.channelUrl &&
            this.timestamp == rStatus2.timestamp && reader == rStatus2.reader
    }

    override fun hashCode(): Int {
        return HashHelper.hashOf(channelUrl, timestamp, reader)
    }

    override fun toString() = "ReadStatus{reader=$reader, timestamp=$timestamp, channelUrl='$channelUrl', channelType='$channelType'}"
}
