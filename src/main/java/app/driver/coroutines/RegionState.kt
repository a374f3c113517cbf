package app.driver.coroutines

import hk.zenrotec.gogodriver.data.Region

/**
 * The pick-order list's region state: the deepest selected region, whether regions are still
 * loading, and whether the driver has none.
 */
data class RegionState(val region: Region?, val isLoading: Boolean, val isEmpty: Boolean)
