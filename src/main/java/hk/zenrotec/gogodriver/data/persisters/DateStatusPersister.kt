/*
 * Packs a DateStatus into one text column as its status and the date's epoch milliseconds, joined
 * by a semicolon, and splits that text back on read.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.ValueStatus
import java.util.Date

class DateStatusPersister : StringType(SqlType.STRING, arrayOf(ValueStatus::class.java)) {
    companion object {
        val INSTANCE: DateStatusPersister = DateStatusPersister()

        @JvmStatic
        fun getSingleton(): DateStatusPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            when (javaObject) {
                is DateStatus -> {
                    // A null date is written as 0, so status "open" at 1000 ms is stored as
                    // "open;1000".
                    javaObject.status + ";" + (javaObject.value?.time ?: 0)
                }
                else -> null
            }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let { str ->
                val split = str.split(';', limit = 2)
                // Splitting only at the first semicolon keeps the number in the second piece, and
                // 0 maps back to a null date.
                val l = split[1].toLong()
                DateStatus(if (l == 0L) null else Date(l), split[0])
            }

}
