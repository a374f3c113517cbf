/*
 * Encodes a ReleasableNow in one text column as its allowed flag, optionally followed by an
 * underscore and the reason. It decodes that text back, turning reason names it cannot match into
 * null instead of failing.
 */
package hk.zenrotec.gogodriver.data.persisters

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType
import app.log2.Logger2
import hk.zenrotec.gogodriver.data.order.ReleasableNow
import hk.zenrotec.gogodriver.data.order.ReleasableNowReason

class ReleasableNowPersister : StringType(SqlType.STRING, arrayOf(ReleasableNow::class.java)) {
    companion object {
        val INSTANCE: ReleasableNowPersister = ReleasableNowPersister()

        @JvmStatic
        fun getSingleton(): ReleasableNowPersister = INSTANCE
    }

    override fun javaToSqlArg(fieldType: FieldType?, javaObject: Any?): Any? =
            (javaObject as ReleasableNow?)?.let {
                // With reason R and allowed true the text is "true_R", and with no reason it is
                // just "true" or "false".
                it.allowed.toString().let { s ->
                    it.reason?.let { r ->
                        "${s}_$r"
                    } ?: s
                }
            }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? =
            (sqlArg as String?)?.let {
                // Limit 2 splits only at the first underscore, so a reason name containing
                // underscores stays whole.
                val split = it.split('_', limit = 2)
                // Only the exact text "true" gives true, and anything else reads as false.
                val allowed = split[0] == "true"
                val reason = if (2 == split.size) {
                    try {
                        ReleasableNowReason.valueOf(split[1])
                    } catch (e: IllegalArgumentException) {
                        val message = "sqlArgToJava $e"
                        // log the unknown reason; an uninitialized log module only fails in strict mode
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            logger.log("ReleasableNowPersister", message)
                        }
                        // An unrecognised reason becomes null, so the row still loads with just
                        // its allowed flag.
                        null
                    }
                } else {
                    null
                }
                ReleasableNow(allowed, reason)
            }
}
