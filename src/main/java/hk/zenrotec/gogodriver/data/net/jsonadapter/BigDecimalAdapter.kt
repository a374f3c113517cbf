/*
 * Converts between JSON strings and BigDecimal values.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(x: String) = BigDecimal(x)

    /**
     * toPlainString avoids exponent notation, so 1E+3 is written as 1000.
     */
    @ToJson
    fun toJson(x: BigDecimal) = x.toPlainString()

}
