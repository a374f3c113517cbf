/*
 * Response whose payload carries an updated object, which toMap turns into a LinkedHashMap through
 * toLongMap.
 */
package app.command;

import java.util.LinkedHashMap;

import app.binding.adapters.JsonExtensionsKt;
import app.command.base.LogiResponse;
import app.model.Channel;

import com.google.gson.JsonObject;

public final class UpdatedCommand extends LogiResponse {
    public UpdatedCommand(Channel channel, String body, boolean flag) {
        super(channel, body, flag);
    }

    public final LinkedHashMap toMap() {
        JsonObject json = new JsonObject();
        // A payload without updated falls back to a new empty object, which gives an empty map
        // instead of null.
        return JsonExtensionsKt.toLongMap(JsonExtensionsKt.getObjectOrDefault(this.payload, "updated", json));
    }
}
