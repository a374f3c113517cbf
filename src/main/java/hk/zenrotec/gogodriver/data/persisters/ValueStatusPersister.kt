/*
 * Stores a ValueStatus as a single string joining its status and value with a semicolon, and
 * rebuilds it on read. Null passes through as null.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.ValueStatus

class ValueStatusPersister : StringType(SqlType.STRING, arrayOf<Class<*>>(ValueStatus::class.java)) {
    companion object {
        val INSTANCE = ValueStatusPersister()
        @JvmStatic
        val singleton: ValueStatusPersister
            get() = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        return if(javaObject != null) {
            // Any non-null value of another type throws ClassCastException at this cast.
            val status = javaObject as ValueStatus
            "${status.status};${status.value}"
        } else {
            null
        }
    }

    // Stored as "status;value"; a value without a status is read as confirmed.
    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        return if (sqlArg != null) {
            // limit = 2 splits only at the first ';', so a value that contains semicolons
            // survives: "ok;a;b" gives status "ok" and value "a;b".
            val list = (sqlArg as String).split(';', limit = 2)
            if (list.size >= 2)
                // The constructor takes the value first and the status second, so list[1] comes
                // before list[0].
                ValueStatus(list[1], list[0])
            else
                ValueStatus(list[0], "confirmed")
        } else null
    }
}
