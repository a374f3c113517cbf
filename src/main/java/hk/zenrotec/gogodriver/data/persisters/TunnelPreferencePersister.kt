/*
 * Stores a TunnelPreference as JSON text in a string column and decodes it on read, with null
 * passing through. Unlike the map persisters, it builds one Moshi instance and one adapter per
 * persister and reuses them for every write and read.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.TunnelPreference

class TunnelPreferencePersister : StringType(SqlType.STRING, arrayOf<Class<*>>(
        TunnelPreference::class.java)) {
    companion object {
        val INSTANCE = TunnelPreferencePersister()
        @JvmStatic
        val singleton: TunnelPreferencePersister
            get() = INSTANCE
    }

    /**
     * Built once when the persister is constructed, so the shared INSTANCE reuses this Moshi for
     * all conversions.
     */
    private val moshi: Moshi = Moshi.Builder().apply {
        add(KotlinJsonAdapterFactory())
    }.build()
    private val adapter = moshi.adapter(TunnelPreference::class.java)

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject != null) {
            // A non-null value of any other type throws ClassCastException here.
            return adapter.toJson(javaObject as TunnelPreference)
        }
        return null
    }

    /**
     * fromJson may give null, so a non-null column can still read back as null.
     */
    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        return if (sqlArg != null) {
            // Text that is not valid JSON for TunnelPreference makes fromJson throw instead of
            // returning null.
            return adapter.fromJson(sqlArg as String)
        } else {
            null
        }
    }
}
