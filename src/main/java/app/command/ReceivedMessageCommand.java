/*
 * LogiResponse subtype that passes channel, body and flag unchanged and adds nothing.
 */
package app.command;

import app.command.base.LogiResponse;
import app.model.Channel;

public final class ReceivedMessageCommand extends LogiResponse {
    public ReceivedMessageCommand(Channel channel, String body, boolean flag) {
        super(channel, body, flag);
    }
}
