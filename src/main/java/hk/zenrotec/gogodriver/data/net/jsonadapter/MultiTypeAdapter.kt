/*
 * Converts a scalar JSON value into the matching MultiType case and back, holding strings,
 * booleans, ints or doubles.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

import hk.zenrotec.gogodriver.data.MultiType

class MultiTypeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): MultiType? {
        // readJsonValue consumes the whole value. Objects, arrays, null or any other type return
        // null.
        return when (val jsonValue = reader.readJsonValue()) {
            is String -> MultiType.StringType(jsonValue)
            is Boolean -> MultiType.BooleanType(jsonValue)
            is Int -> MultiType.IntType(jsonValue)
            is Double -> MultiType.DoubleType(jsonValue)
            else -> null
        }
    }

    @ToJson
    fun toJson(value: MultiType?): Any? {
        // Returns the raw field so Moshi writes it as its own JSON primitive; a null value writes
        // null.
        return when (value) {
            is MultiType.StringType -> value.field
            is MultiType.BooleanType -> value.field
            is MultiType.IntType -> value.field
            is MultiType.DoubleType -> value.field
            else -> null
        }
    }

}
