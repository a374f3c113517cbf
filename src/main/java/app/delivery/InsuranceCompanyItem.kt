package app.delivery

/**
 * The filter page that a filters' tracking parcel ([SavedStateParcel.state]) names: the region
 * picker's pickup or drop-off page (DeliveryRegionFilterActivity). [pageName] is the page's name
 * in the "set_route_filter" analytics event ("apply_page").
 */
enum class InsuranceCompanyItem(val pageName: String) {
    PICK_UP("pickup"),
    DROP_OFF("dropoff"),
}
