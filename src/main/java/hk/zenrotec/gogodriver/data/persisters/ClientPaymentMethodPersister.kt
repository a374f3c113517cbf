/*
 * Lets ORMLite store a ClientPaymentMethod enum in a text column by its constant name, and rebuild
 * it from that name on read.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod

class ClientPaymentMethodPersister : StringType(SqlType.STRING, arrayOf(ClientPaymentMethod::class.java)) {
    companion object {
        val INSTANCE: ClientPaymentMethodPersister = ClientPaymentMethodPersister()

        @JvmStatic
        fun getSingleton(): ClientPaymentMethodPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as ClientPaymentMethod?)?.name

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                ClientPaymentMethod.valueOf(it)
            }

}
