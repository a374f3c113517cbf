/*
 * Holds a charge range and its text labels, which updateDisplayedValue rebuilds from the range.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraChargeModel(
    var displayedValues: Array<String> = emptyArray(),
    var maxValue: Int = 0,
    var minValue: Int = 0,
    var unitCharge: Int = 0
) {
    /**
     * Each integer from minValue to maxValue inclusive becomes ten times itself as text, e.g. 1..3
     * gives "10","20","30"; min above max gives an empty array.
     */
    fun updateDisplayedValue() {
        displayedValues = (minValue..maxValue).map { i ->
            (i * 10).toString()
        }.toTypedArray()
    }
}
