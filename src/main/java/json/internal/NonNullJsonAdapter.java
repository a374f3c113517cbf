package json.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Token;

import com.squareup.moshi.JsonDataException;

/**
 * Rejects JSON null in both directions instead of passing it to the delegate, and reports the path
 * of the null.
 */
public final class NonNullJsonAdapter extends JsonAdapter {
  public final JsonAdapter delegate;

  public NonNullJsonAdapter(JsonAdapter delegate) {
    this.delegate = delegate;
  }

  @Override public Object fromJson(JsonReader reader) {
    // peek() only inspects the next token; the delegate is the one that consumes it.
    if (reader.peek() != Token.NULL) {
      return delegate.fromJson(reader);
    } else {
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }
  }

  @Override public void toJson(JsonWriter writer, Object value) {
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override public String toString() {
    return delegate + ".nonNull()";
  }
}
