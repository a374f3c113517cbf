/*
 * Tallies counts per string key with a running price total, and can be put in a Parcel and read
 * from or written to JSON.
 */
package hk.zenrotec.gogodriver.data.net.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NumberListCount(
        var counts: MutableMap<String, Int> = mutableMapOf(),
        var priceTotal: BigDecimal = BigDecimal.ZERO
): Parcelable {

    fun clear() {
        counts.clear()
        priceTotal = BigDecimal.ZERO
    }

    /**
     * Copies the map so the copy's counts change on their own; priceTotal is an immutable
     * BigDecimal and can be shared.
     */
    fun deepCopy() = copy(counts = counts.toMutableMap())
}
