/*
 * Persists an OrderStatus as its enum constant name in a text column and restores it with valueOf,
 * passing null through unchanged.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.OrderStatus

class OrderStatusTypePersister : StringType(SqlType.STRING, arrayOf(OrderStatus::class.java)) {
    companion object {
        val INSTANCE: OrderStatusTypePersister = OrderStatusTypePersister()

        @JvmStatic
        fun getSingleton(): OrderStatusTypePersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as OrderStatus?)?.name

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                OrderStatus.valueOf(it)
            }

}
