/*
 * Lists two driver statuses, each with a lowercase string id.
 */
package hk.zenrotec.gogodriver.data.net.models

enum class DriverStatus(val id: String) {
    ONLINE("online"),
    OFFLINE("offline")
}
