/*
 * Passes the AddSaveFilter straight to api to create a pinned route preference.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.AddSaveFilter

suspend fun DriverRepository2.createPinnedRoutePreferences(addSaveFilter: AddSaveFilter) =
    api.createPinnedRoutePreferences(addSaveFilter)
