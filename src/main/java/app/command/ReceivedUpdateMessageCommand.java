/*
 * Reads an update's prior state out of its payload: the old_values object, its mention type and
 * its mentioned user ids. All three are filled once in the constructor, and toString reports them
 * ahead of the parent's text.
 */
package app.command;

import java.util.List;

import app.binding.adapters.JsonExtensionsKt;
import app.command.base.LogiResponse;
import app.message.MentionType;
import app.message.MentionTypeFactory;
import app.model.Channel;

import com.google.gson.JsonObject;

import kotlin.collections.EmptyList;

public final class ReceivedUpdateMessageCommand extends LogiResponse {
    public final MentionType oldMentionType;
    public final List oldMentionedUserIds;
    public final JsonObject oldValues;

    public ReceivedUpdateMessageCommand(Channel channel, String body) {
        super(channel, body, false);
        // payload is filled by the LogiResponse constructor, so it can only be read after the
        // super call.
        this.oldValues = JsonExtensionsKt.getObject(this.payload, "old_values");
        JsonObject oldValues = this.oldValues;
        MentionType mentionType = null;
        if (oldValues != null) {
            String string = JsonExtensionsKt.getString(oldValues, "mention_type");
            if (string != null) {
                MentionType.Companion.getClass();
                // mention_type is parsed only when old_values exists and has a string under that
                // key. Otherwise oldMentionType stays null.
                mentionType = MentionTypeFactory.fromValue(string);
            }
        }
        this.oldMentionType = mentionType;
        // This field is null when old_values is absent. When old_values is present but has no
        // mentioned_user_ids, it is an empty list.
        this.oldMentionedUserIds = oldValues != null ? JsonExtensionsKt.getPrimitiveListOrDefault(oldValues, "mentioned_user_ids", EmptyList.INSTANCE) : null;
    }

    @Override
    public final String toString() {
        return "ReceivedUpdateMessageCommand(oldValues=" + this.oldValues + ", oldMentionType=" + this.oldMentionType + ", oldMentionedUserIds=" + this.oldMentionedUserIds + ") " + super.toString();
    }
}
