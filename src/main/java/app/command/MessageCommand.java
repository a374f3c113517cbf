/*
 * Base for outgoing message commands: it holds a message's fields and serializes them into a Gson
 * JsonObject whose keys use snake_case. The channel and body go to the Command parent, and every
 * other argument is kept in a final field that toJson reads. Some keys are always written, some
 * only when their value is present, and four go through putIf with a PickupDropoffEvent built on
 * this command and a selector from 0 to 3.
 */
package app.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.adapters.JsonArrayUtils;
import app.binding.adapters.JsonExtensionsKt;
import app.command.base.Command;
import app.message.AccessibilityHub;
import app.message.AppleCriticalAlertOptions;
import app.message.DeliveryOrderNavigator;
import app.message.MentionType;
import app.model.Channel;

import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;

public abstract class MessageCommand extends Command {
    public final AppleCriticalAlertOptions appleCriticalAlertOptions;
    public final String channelUrl;
    public final String customType;
    public final String data;
    public final String message;
    public final List metaArrays;
    public final MentionType mentionType;
    public final List mentionedUserIds;
    public final long parentMessageId;
    public final AccessibilityHub pushOption;
    public final Long pollId;
    public final boolean pinMessage;
    public final boolean replyToChannel;

    /**
     * All fields are set once here and never changed, so the same command always serializes the
     * same way.
     */
    public MessageCommand(Channel channel, String body, String message, long parentMessageId, String channelUrl, String data, String customType, MentionType mentionType, List mentionedUserIds, AccessibilityHub pushOption, List metaArrays, AppleCriticalAlertOptions appleCriticalAlertOptions, boolean replyToChannel, boolean pinMessage, Long pollId) {
        super(channel, body);
        this.message = message;
        this.parentMessageId = parentMessageId;
        this.channelUrl = channelUrl;
        this.data = data;
        this.customType = customType;
        this.mentionType = mentionType;
        this.mentionedUserIds = mentionedUserIds;
        this.pushOption = pushOption;
        this.metaArrays = metaArrays;
        this.appleCriticalAlertOptions = appleCriticalAlertOptions;
        this.replyToChannel = replyToChannel;
        this.pinMessage = pinMessage;
        this.pollId = pollId;
    }

    /**
     * Builds a fresh object on each call, and keys appear in insertion order.
     */
    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Selector 0 pairs with parent_message_id. Selector 1 is used for push_option, 2 for
        // reply_to_channel and 3 for pin_message.
        JsonExtensionsKt.putIf(json, "parent_message_id", this.parentMessageId, new PickupDropoffEvent(this, 0));
        JsonExtensionsKt.putAny(json, "message", this.message);
        // These three are added unconditionally. Gson's addProperty stores a null String as JSON
        // null, so the keys are present even when the fields are null.
        json.addProperty("channel_url", this.channelUrl);
        json.addProperty("data", this.data);
        json.addProperty("custom_type", this.customType);
        MentionType mentionType = this.mentionType;
        // A null mentionType is passed on as null rather than skipped here.
        JsonExtensionsKt.putAny(json, "mention_type", mentionType != null ? mentionType.getValue() : null);
        // mentioned_user_ids is written only for USERS mentions. Any other type leaves out the id
        // list even when mentionedUserIds is set.
        if (mentionType == MentionType.USERS) {
            JsonExtensionsKt.putCollection(json, "mentioned_user_ids", this.mentionedUserIds);
        }
        // metaarray is written only for a non-null, non-empty list. Each element is cast to
        // DeliveryOrderNavigator, so an element of another type throws ClassCastException.
        List list = this.metaArrays;
        if (list != null && !list.isEmpty()) {
            // The list size is used as the initial capacity; 10 is the fallback for
            // non-collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((DeliveryOrderNavigator) it.next()).toJson());
            }
            json.add("metaarray", JsonArrayUtils.toJsonArray(arrayList));
        }
        // The value written is the constant "suppress", not the pushOption field. Whether it is
        // written depends on selector 1.
        JsonExtensionsKt.putIf(json, "push_option", "suppress", new PickupDropoffEvent(this, 1));
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((DeliveryOrderNavigator) it2.next()).toJson());
            }
            json.add("metaarray", JsonArrayUtils.toJsonArray(arrayList2));
        }
        // apple_critical_alert_options is added only when options were given.
        AppleCriticalAlertOptions appleCriticalAlertOptions = this.appleCriticalAlertOptions;
        if (appleCriticalAlertOptions != null) {
            json.add("apple_critical_alert_options", appleCriticalAlertOptions.toJson());
        }
        JsonExtensionsKt.putIf(json, "reply_to_channel", this.replyToChannel, new PickupDropoffEvent(this, 2));
        JsonExtensionsKt.putIf(json, "pin_message", this.pinMessage, new PickupDropoffEvent(this, 3));
        // pollId is boxed and may be null, and it is handed to putAny as is.
        JsonExtensionsKt.putAny(json, "poll_id", this.pollId);
        return json;
    }
}
