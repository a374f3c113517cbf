package json.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Token;

/**
 * Maps JSON null to Java null and back without ever calling the delegate.
 */
public final class NullSafeJsonAdapter extends JsonAdapter {
  public final JsonAdapter delegate;

  public NullSafeJsonAdapter(JsonAdapter delegate) {
    this.delegate = delegate;
  }

  @Override public Object fromJson(JsonReader reader) {
    if (reader.peek() != Token.NULL) {
      return delegate.fromJson(reader);
    } else {
      // The null token must be consumed here, or the reader would stay on it.
      reader.nextNull();
      return null;
    }
  }

  @Override public void toJson(JsonWriter writer, Object value) {
    if (value == null) {
      writer.nullValue();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override public String toString() {
    return delegate + ".nullSafe()";
  }
}
