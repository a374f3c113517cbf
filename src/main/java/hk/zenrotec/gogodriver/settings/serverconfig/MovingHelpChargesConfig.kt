/*
 * Pairs an enabled flag with optional moving-help charge values.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

data class MovingHelpChargesConfig(
    val enabled: Boolean,
    val value: MovingHelpCharges?
)
