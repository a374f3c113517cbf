/*
 * Stores a TopUpMethod in a string column by its id rather than its name. Reading scans all
 * constants for the one whose id equals the stored text, and null stays null.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.topup.TopUpMethod

class TopUpMethodPersister : StringType(SqlType.STRING, arrayOf<Class<*>>(
        TopUpMethod::class.java)) {
    companion object {
        val INSTANCE = TopUpMethodPersister()
        @JvmStatic
        val singleton: TopUpMethodPersister
            get() = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject != null) {
            val topUpMethod = javaObject as TopUpMethod
            // The column holds this id, and sqlArgToJava matches on the same id.
            return topUpMethod.id
        }
        return null
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        return if (sqlArg != null) {
            TopUpMethod
                    .values()
                    .find { it.id == sqlArg as String }!!
        } else null
    }
}
