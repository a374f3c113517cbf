/*
 * Maps an ImmediacyType to its constant name for a text column and back with valueOf, and a null
 * value stays null both ways.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.order.ImmediacyType

class ImmediacyTypePersister : StringType(SqlType.STRING, arrayOf(ImmediacyType::class.java)) {
    companion object {
        val INSTANCE: ImmediacyTypePersister = ImmediacyTypePersister()

        @JvmStatic
        fun getSingleton(): ImmediacyTypePersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as ImmediacyType?)?.name

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                // valueOf throws IllegalArgumentException for a name that no constant has, so
                // renaming a constant breaks reading older rows.
                ImmediacyType.valueOf(it)
            }

}
