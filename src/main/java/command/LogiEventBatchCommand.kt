/*
 * A command named by the given event's header id, whose items are every channel type.
 */
package command

import app.channel3.ChannelType
import app.logi.LogiSuccess

class LogiEventBatchCommand(logiEvent: LogiSuccess) : BaseCommand(), CommandSpec {
    /**
     * Read once when the command is built, so the event itself is not kept.
     */
    val eventId: String = logiEvent.header.eventId
    val allRecords = ChannelType.all

    override fun getItems(): List<ChannelType> {
        return allRecords
    }

    override fun getName(): String {
        return eventId
    }
}
