/*
 * Converts a PaymentMethodExtra to JSON text for storage and back, building a new Moshi instance
 * per call that maps the class reflectively from its Kotlin properties.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.driver.PaymentMethodExtra

class PaymentMethodExtraPersister : StringType(SqlType.STRING, arrayOf(PaymentMethodExtra::class.java)) {
    companion object {
        val INSTANCE: PaymentMethodExtraPersister = PaymentMethodExtraPersister()

        @JvmStatic
        fun getSingleton(): PaymentMethodExtraPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as? PaymentMethodExtra)?.let {
                val builder = Moshi.Builder()
                // No custom adapter is registered, so every nested type must be one that Moshi's
                // built-in adapters or the reflective factory can handle.
                builder.addLast(KotlinJsonAdapterFactory())
                builder.build().adapter(PaymentMethodExtra::class.java).toJson(it)
            }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as? String)?.let {
                val builder = Moshi.Builder()
                builder.addLast(KotlinJsonAdapterFactory())
                // Matches the write side's setup, so stored JSON parses with the same field
                // mapping.
                builder.build().adapter(PaymentMethodExtra::class.java).fromJson(it)
            }

}
