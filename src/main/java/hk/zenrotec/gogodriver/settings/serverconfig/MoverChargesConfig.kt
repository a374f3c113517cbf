/*
 * Pairs an enabled flag with mover charge amounts, which may be null.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

data class MoverChargesConfig(
    val enabled: Boolean,
    val value: MoverChargesValue?
)
