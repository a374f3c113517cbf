/*
 * Stores a Price as its amount and currency joined by a semicolon in one text column, and splits
 * them back on read.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import hk.zenrotec.gogodriver.data.Price

class PricePersister : StringType(SqlType.STRING, arrayOf(Price::class.java)) {
    companion object {
        val INSTANCE: PricePersister = PricePersister()

        @JvmStatic
        fun getSingleton(): PricePersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as Price?)?.run {
                "$amount;$currency`"
            }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                it.split(";").let { l ->
                    // the stored currency ends with a "`" marker
                    Price(l[1].removeSuffix("`"), l[0].toDouble())
                }
            }
}
