package location

/**
 * The map controller DeliveryOrderMapFragment declares as an injected field. The fragment takes
 * nothing from it (it is never assigned or read there), so it has no members.
 */
class LocationMapAnalyticsTracker
