/*
 * Wraps a driver's order preference in a DriverOrderPreferenceRequest and sends it with the driver
 * id, converted to a String; nothing is returned.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.DriverOrderPreference
import hk.zenrotec.gogodriver.data.net.DriverOrderPreferenceRequest

internal suspend fun DriverRepository2.putDriverOrderPreference(
    driverId: Int,
    preference: DriverOrderPreference,
) {
    val id: String = driverId.toString()
    api.updateDriverOrderPreference(
        id,
        DriverOrderPreferenceRequest(preference),
    )
}
