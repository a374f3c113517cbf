/*
 * Saves a PaymentStatus as its constant name in a text column and reads it back by name, with null
 * mapping to null.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.PaymentStatus

class PaymentStatusTypePersister : StringType(SqlType.STRING, arrayOf(PaymentStatus::class.java)) {
    companion object {
        val INSTANCE: PaymentStatusTypePersister = PaymentStatusTypePersister()

        @JvmStatic
        fun getSingleton(): PaymentStatusTypePersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as PaymentStatus?)?.name

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                // An unknown stored name makes valueOf throw IllegalArgumentException, so stored
                // names must match the current constants exactly.
                PaymentStatus.valueOf(it)
            }

}
