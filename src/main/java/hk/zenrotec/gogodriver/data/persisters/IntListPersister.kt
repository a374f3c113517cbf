/*
 * Stores an integer list as comma-joined text, so [1, 2, 3] becomes "1,2,3" and reads back
 * unchanged.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType

class IntListPersister : StringType(SqlType.STRING, arrayOf(List::class.java)) {

    companion object {
        val INSTANCE: IntListPersister = IntListPersister()

        @JvmStatic
        fun getSingleton(): IntListPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as? List<*>)?.joinToString(",")

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as? String)?.split(",")?.mapNotNull { it.toIntOrNull() }
}
