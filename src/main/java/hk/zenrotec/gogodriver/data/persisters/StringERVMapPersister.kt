package hk.zenrotec.gogodriver.data.persisters

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType

/**
 * Stores a map as JSON text. Encoding and decoding build Moshi the same way, so the stored text
 * reads back.
 */
class StringERVMapPersister : StringType(SqlType.STRING, arrayOf<Class<*>>(
        MutableMap::class.java)) {
    companion object {
        val INSTANCE = StringERVMapPersister()
        @JvmStatic
        val singleton: StringERVMapPersister
            get() = INSTANCE
    }

    /**
     * Anything that is not a MutableMap, including null, is written as null. A new Moshi and adapter
     * are built on every call.
     */
    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject is MutableMap<*, *>) {
            return Moshi.Builder().apply {
                addLast(KotlinJsonAdapterFactory())
            }.build()
                    .adapter<Map<*, *>>(Map::class.java, Util.NO_ANNOTATIONS, null)
                    .toJson(javaObject)
        }
        return null
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        if (sqlArg is String)
            return Moshi.Builder().apply {
                addLast(KotlinJsonAdapterFactory())
            }.build()
                    .adapter<Map<*, *>>(Map::class.java, Util.NO_ANNOTATIONS, null)
                    .fromJson(sqlArg)
        return null
    }
}
