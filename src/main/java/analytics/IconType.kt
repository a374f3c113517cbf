package analytics

/** How the driver opened an accepted order's waypoint details, as sent in "trigger_method". */
enum class IconType(val text: String) {
    TAB("tab"),
    ARROW("arrow"),
}
