/*
 * Holds a remark, a title prefix and a list of waypoint remarks.
 */
package app.order.ui

data class RemarkObject(
    val remark: String,
    val titlePrefix: String,
    val waypointRemarks: ArrayList<*>,
)
