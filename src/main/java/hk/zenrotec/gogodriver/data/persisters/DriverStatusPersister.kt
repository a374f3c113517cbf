/*
 * Stores a DriverStatus in a text column as its id rather than its enum name, and on read scans
 * all constants for the one with that id.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.net.models.DriverStatus

class DriverStatusPersister : StringType(SqlType.STRING, arrayOf(DriverStatus::class.java)) {
    companion object {
        val INSTANCE: DriverStatusPersister = DriverStatusPersister()

        @JvmStatic
        fun getSingleton(): DriverStatusPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as DriverStatus?)?.id

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                // A stored id that no constant carries makes the !! throw a NullPointerException.
                DriverStatus.values().find { item ->
                    item.id == it
                }!!
            }

}
