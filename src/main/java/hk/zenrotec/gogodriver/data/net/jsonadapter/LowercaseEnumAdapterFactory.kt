/*
 * Serializes any enum as the lowercased toString of its constant. It reads the value back by
 * comparing both sides in lowercase, so matching ignores case.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class LowercaseEnumAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type?, annotations: Set<Annotation>?, moshi: Moshi?): JsonAdapter<*>? {
        val rawType = type?.let { Types.getRawType(it) }
        if (rawType != null && rawType.isEnum) {
            return object : JsonAdapter<Any>() {
                /**
                 * Returns null for an unmatched string. A non-string token makes nextString throw,
                 * and that value is then skipped and also gives null.
                 */
                override fun fromJson(reader: JsonReader?): Any? {
                    try {
                        val json = reader?.nextString()
                        return rawType.enumConstants?.find {
                            it.toString().lowercase() == json?.lowercase()
                        }
                    } catch (e: JsonDataException) {
                        reader?.skipValue()
                    }
                    return null
                }

                override fun toJson(writer: JsonWriter?, value: Any?) {
                    writer?.value(value?.toString()?.lowercase())
                }
            }
        }
        // Non-enum types fall through to other adapters.
        return null
    }

}
