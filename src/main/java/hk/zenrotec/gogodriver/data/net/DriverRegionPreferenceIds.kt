/*
 * Holds four non-null lists of region ids; @JsonClass has Moshi code generation build its JSON
 * adapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverRegionPreferenceIds(
        val immediateStart: List<Int>,
        val immediateEnd: List<Int>,
        val bookingStart: List<Int>,
        val bookingEnd: List<Int>
)
