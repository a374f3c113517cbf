/*
 * Turns a request object into a JSON payload: the object's TypeAdapter writes it through a Gson
 * JsonWriter into an in-memory buffer as UTF-8, and the buffered bytes are then wrapped in a
 * RequestPayload tagged with the JSON content type.
 */
package network.gson;

import bytes.BufferOutputStream;
import bytes.SegmentBuffer;

import rest.BodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import util.ContentTypes;

import kotlin.text.Regex;

import httpclient.ContentType;
import httpclient.RequestPayload;

public final class GsonRequestBodyConverter implements BodyConverter {
    public static final ContentType JSON_MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter typeAdapter;

    static {
        // Reading the field makes sure ContentType is initialized first
        Regex regex = ContentType.PATTERN;
        // This one content type is parsed once and shared by every payload the converter creates.
        JSON_MEDIA_TYPE = ContentTypes.parse("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override // rest.BodyConverter
    public final Object convert(Object value) {
        Gson gson;
        try {
            SegmentBuffer buffer = new SegmentBuffer();
            // The writer encodes characters as UTF-8 bytes into the buffer, which matches the
            // charset declared in JSON_MEDIA_TYPE.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferOutputStream(buffer, 0), StandardCharsets.UTF_8);
            gson = this.gson;
            JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
            this.typeAdapter.write(jsonWriter, value);
            // Closing flushes any characters still held in the writers into the buffer, so it must
            // come before the buffer is read or the payload could come out truncated.
            jsonWriter.close();
            // Reading buffer.size bytes takes everything that was written, so the payload holds
            // the complete JSON document.
            return RequestPayload.create(JSON_MEDIA_TYPE, buffer.readImmutableBytes(buffer.size));
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the writers, reaches the caller as
            // the original exception rather than a wrapped one.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable itself propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
