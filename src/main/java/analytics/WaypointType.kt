package analytics

/** Which waypoint an accepted order's details were opened at, as sent in "waypoint_type". */
enum class WaypointType(val text: String) {
    PICKUP("pickup"),
    DROPOFF("dropoff"),
}
