/*
 * Holds one flag's treatment and config string; isOn is true only for "on".
 */
package featureflag

data class FlagWithConfig(
    val treatment: String,
    val config: String
) {
    fun isOn(): Boolean {
        return treatment == "on"
    }
}
