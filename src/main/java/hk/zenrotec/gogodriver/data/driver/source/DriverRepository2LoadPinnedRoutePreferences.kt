/*
 * Fetches pinned route preferences straight from the api, with no caching or conversion.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.PinnedRoutePreferenceBody

internal suspend fun DriverRepository2.loadPinnedRoutePreferences(): PinnedRoutePreferenceBody {
    return api.getPinnedRoutePreferences()
}
