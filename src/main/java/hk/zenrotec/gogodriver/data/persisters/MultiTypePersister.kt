/*
 * Serializes a MultiType to JSON text for one database column and parses it back, building a fresh
 * Moshi instance on each conversion with the custom MultiTypeAdapter ahead of the reflective
 * Kotlin factory.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.MultiType
import hk.zenrotec.gogodriver.data.net.jsonadapter.MultiTypeAdapter

class MultiTypePersister : StringType(SqlType.STRING, arrayOf(MultiType::class.java)) {
    companion object {
        val INSTANCE: MultiTypePersister = MultiTypePersister()

        @JvmStatic
        fun getSingleton(): MultiTypePersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as? MultiType)?.let {
                // JSON mapper with the MultiType adapter registered
                val builder = Moshi.Builder()
                builder.add(MultiTypeAdapter())
                // addLast puts the reflective factory after every other adapter, so
                // MultiTypeAdapter and Moshi's built-in adapters win for the types they handle.
                builder.addLast(KotlinJsonAdapterFactory())
                builder.build().adapter(MultiType::class.java).toJson(it)
            }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as? String)?.let {
                val builder = Moshi.Builder()
                builder.add(MultiTypeAdapter())
                builder.addLast(KotlinJsonAdapterFactory())
                // fromJson returns null for a stored JSON null and throws on malformed text.
                builder.build().adapter(MultiType::class.java).fromJson(it)
            }


}
