/*
 * Parses server timestamps by trying several date patterns in turn, and formats dates back with a
 * single pattern.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateAdapter {

    private fun parseISO8601UTC(string: String): Date {
        val formatZ = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatZ.timeZone = TimeZone.getTimeZone("GMT")
        return formatZ.parse(string)
    }

    @FromJson
    fun fromJson(x: String) = try {
        parseISO8601UTC(x)
    } catch (_: ParseException) {
        // Each fallback runs only after the previous pattern throws. If the last, date-only
        // pattern also fails, its ParseException reaches the caller.
        try {
            SimpleDateFormat(
                "yy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.US
            ).parse(x)
        } catch (_: ParseException) {
            try {
                SimpleDateFormat("yy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(x)
            } catch (_: ParseException) {
                SimpleDateFormat("yy-MM-dd", Locale.US).parse(x)
            }
        }
    }

    /**
     * Written with a numeric zone offset in the JVM default time zone, matching the second parse
     * pattern.
     */
    @ToJson
    fun toJson(x: Date) = SimpleDateFormat(
        "yy-MM-dd'T'HH:mm:ss.SSSZ",
        Locale.US
    ).format(x)

}
