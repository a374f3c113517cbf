/*
 * Supplies Gson-based body converters: for each declared type it looks up Gson's TypeAdapter and
 * wraps it, together with the same Gson instance, in a GsonRequestBodyConverter for outgoing
 * bodies or a LocaleTag for incoming ones.
 */
package network.gson;

import rest.BodyConverter;
import rest.BodyConverterFactory;
import rest.RestClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.tagged2.LocaleTag;

public final class GsonConverterFactory extends BodyConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override // rest.BodyConverterFactory
    public final BodyConverter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, RestClient restClient) {
        // The annotations and the client are ignored, so the converter depends only on the type.
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, gson.getAdapter(typeToken));
    }

    @Override // rest.BodyConverterFactory
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, RestClient restClient) {
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        return new LocaleTag(gson, gson.getAdapter(typeToken));
    }
}
