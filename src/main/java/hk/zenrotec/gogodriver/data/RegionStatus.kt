package hk.zenrotec.gogodriver.data

/**
 * The values of [Region.status]. A disabled region stays listed, after the enabled ones
 * (RegionSearchViewModel's search ordering).
 */
object RegionStatus {
    const val ENABLED = "enabled"
    const val DISABLED = "disabled"
}
