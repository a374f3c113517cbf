/*
 * Deferred call that passes a stored name and JSONObject to BrazeUser.b when kind is 0, and to
 * a_2.b in the outgoing-event package for any other kind.
 */
package peltenor;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonSupplier implements Function0 {
    public final String name;
    public final JSONObject json;
    public final int kind;

    /**
     * The JSONObject is kept by reference, so the call sees any changes made to it before invoke
     * runs.
     */
    public JsonSupplier(int kind, String name, JSONObject json) {
        this.kind = kind;
        this.name = name;
        this.json = json;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrazeUser.b(name, json);
            default: return com.braze.models.outgoing.event.a_2.b(name, json);
        }
    }
}
