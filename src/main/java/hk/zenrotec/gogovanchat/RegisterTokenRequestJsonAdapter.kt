/*
 * Converts RegisterTokenRequest to and from a JSON object with the keys client_udid, token and
 * token_type, using one String adapter from the supplied Moshi for all three values. toJson writes
 * the three keys in a fixed order. fromJson reads the keys in any order into local variables,
 * skipping unknown keys. It throws on a null value as soon as that value is read, and on a missing
 * key only after the object closes.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class RegisterTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterTokenRequest>() {
    /**
     * Each name's position here is the index that selectName returns in fromJson (0, 1, 2), so
     * reordering this list would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_udid", "token", "token_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientUdid")

    override fun toJson(writer: JsonWriter, value_: RegisterTokenRequest?) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_udid")
        this.stringAdapter.toJson(writer, value_.clientUdid)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("token_type")
        this.stringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }

    /**
     * The label is exactly 42 characters, which matches the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(RegisterTokenRequest)") }

    override fun fromJson(reader: JsonReader): RegisterTokenRequest {
        reader.beginObject()
        var clientUdid: String? = null
        var _token: String? = null
        var tokenType: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    clientUdid = stringAdapter.fromJson(reader)
                    if (clientUdid == null) {
                        throw unexpectedNull("clientUdid", "client_udid", reader)
                    }
                }
                1 -> {
                    _token = stringAdapter.fromJson(reader)
                    if (_token == null) {
                        throw unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    tokenType = stringAdapter.fromJson(reader)
                    if (tokenType == null) {
                        throw unexpectedNull("tokenType", "token_type", reader)
                    }
                }
                -1 -> {
                    // An unknown key returns -1, and both its name and its value are skipped so
                    // the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first absent field is reported, checked in the order clientUdid, token,
        // tokenType, so {"token":"t"} fails on clientUdid even though token_type is also missing.
        if (clientUdid == null) {
            throw missingProperty("clientUdid", "client_udid", reader)
        }
        if (_token == null) {
            throw missingProperty("token", "token", reader)
        }
        if (tokenType == null) {
            throw missingProperty("tokenType", "token_type", reader)
        }
        // The arguments follow the constructor order, and by this point all three are known to be
        // non-null.
        return RegisterTokenRequest(clientUdid, _token, tokenType)
    }
}
