/*
 * Stores a list as one comma-joined string and splits it back on commas when read. Values that are
 * not lists, and null, are written as null.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType

class StringListPersister : StringType(SqlType.STRING, arrayOf<Class<*>>(MutableList::class.java)) {

    companion object {
        val INSTANCE = StringListPersister()
        @JvmStatic
        val singleton: StringListPersister
            get() = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject is MutableList<*>) {
            // Elements are joined unescaped, so ["a,b"] is written as "a,b" and reads back as
            // ["a","b"].
            return javaObject.joinToString(",")
        }
        return null
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        if (sqlArg is String)
            // An empty string becomes an empty list instead of split's [""], so [] round-trips as
            // "".
            return if (sqlArg.isEmpty()) mutableListOf<String>() else sqlArg.split(",")
        return null
    }
}
