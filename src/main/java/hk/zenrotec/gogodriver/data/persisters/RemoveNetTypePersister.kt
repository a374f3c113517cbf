/*
 * Stores the RemoveNet enum in a string column by its constant name and reads it back with
 * valueOf. Null passes through as null in both directions.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.RemoveNet

class RemoveNetTypePersister : StringType(SqlType.STRING, arrayOf<Class<*>>(RemoveNet::class.java)) {
    companion object {
        /**
         * INSTANCE is the one shared persister, and singleton returns this same object to Java
         * callers.
         */
        val INSTANCE = RemoveNetTypePersister()
        @JvmStatic
        val singleton: RemoveNetTypePersister
            get() = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? {
        if (javaObject != null) {
            val removeNet = javaObject as RemoveNet
            return removeNet.name
        }
        return null
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        return if (sqlArg != null) {
            // valueOf throws IllegalArgumentException when the stored text matches no constant
            // name.
            RemoveNet.valueOf(sqlArg as String)
        } else null
    }
}
