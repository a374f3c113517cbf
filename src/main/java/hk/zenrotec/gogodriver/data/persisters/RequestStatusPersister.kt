/*
 * Stores the topup Status enum in a string column by its constant name and reads it back with
 * valueOf. Null stays null both ways.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.topup.Status

class RequestStatusPersister : StringType(SqlType.STRING, arrayOf<Class<*>>(
        Status::class.java)) {
    companion object {
        val INSTANCE = RequestStatusPersister()
        @JvmStatic
        val singleton: RequestStatusPersister
            get() = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject != null) {
            val removeNet = javaObject as Status
            return removeNet.name
        }
        return null
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        return if (sqlArg != null) {
            // Text matching no Status name makes valueOf throw IllegalArgumentException.
            Status.valueOf(sqlArg as String)
        } else null
    }
}
